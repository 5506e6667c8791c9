// Stand-in for LitePal (org.litepal, not served by Maven Central): base of a stored model; save() inserts it as a
// new row of its table (values passed as parameters) and gives its "id" field the new row's key.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Field;

public class LitePalSupport {

    public boolean save() {
        try {
            ContentValues values = new ContentValues();
            for (Field field : Connector.columns(getClass())) {
                Object value = field.get(this);
                if (value == null) values.putNull(field.getName());
                else if (value instanceof Boolean) values.put(field.getName(), (Boolean) value ? 1 : 0);
                else values.put(field.getName(), value.toString());
            }
            long id = Connector.getDatabase().insert(getClass().getSimpleName(), null, values);
            if (id == -1) return false;
            setId(this, id);
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    /** Writes a row key into the model's own "id" field, if it has one. */
    private static void setId(Object model, long id) throws IllegalAccessException {
        Field idField;
        try {
            idField = model.getClass().getDeclaredField("id");
        } catch (NoSuchFieldException e) {
            return;
        }
        idField.setAccessible(true);
        Class<?> t = idField.getType();
        idField.set(model, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
    }
}
