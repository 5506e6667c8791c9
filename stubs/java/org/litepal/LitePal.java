// Stand-in for LitePal (org.litepal, not served by Maven Central): reads, finds and deletes rows of the tables
// made by Connector. A row becomes an instance of the model class through the constructor that takes its fields
// in declaration order (as a Kotlin data class has), or else its no-argument constructor and the fields; the
// "id" field gets the row's key. Conditions and ids are passed to SQLite as parameters.
package org.litepal;

import android.database.Cursor;

import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LitePal {
    private LitePal() {
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) return query(modelClass, null, null);
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) args[i] = String.valueOf(ids[i]);
        String marks = String.join(",", java.util.Collections.nCopies(ids.length, "?"));
        return query(modelClass, "id in (" + marks + ")", args);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static int delete(Class<?> modelClass, long id) {
        return Connector.getDatabase().delete(modelClass.getSimpleName(), "id = ?", new String[]{String.valueOf(id)});
    }

    static <T> List<T> query(Class<T> modelClass, String selection, String[] args) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = Connector.getDatabase().query(modelClass.getSimpleName(), null, selection, args,
                null, null, "id")) {
            while (cursor.moveToNext()) {
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = read(cursor, cursor.getColumnIndex(fields.get(i).getName()), fields.get(i).getType());
                }
                result.add(create(modelClass, fields, values));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + modelClass.getName(), e);
        }
        return result;
    }

    private static <T> T create(Class<T> modelClass, List<Field> fields, Object[] values)
            throws ReflectiveOperationException {
        Class<?>[] types = new Class<?>[fields.size()];
        for (int i = 0; i < types.length; i++) types[i] = fields.get(i).getType();
        for (Constructor<?> constructor : modelClass.getDeclaredConstructors()) {
            if (Arrays.equals(constructor.getParameterTypes(), types)) {
                constructor.setAccessible(true);
                return modelClass.cast(constructor.newInstance(values));
            }
        }
        Constructor<T> constructor = modelClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        T model = constructor.newInstance();
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null || !fields.get(i).getType().isPrimitive()) fields.get(i).set(model, values[i]);
        }
        return model;
    }

    private static Object read(Cursor cursor, int column, Class<?> type) {
        if (column < 0 || cursor.isNull(column)) {
            if (!type.isPrimitive()) return null;
            return type == boolean.class ? (Object) false : type == long.class ? (Object) 0L
                    : type == float.class ? (Object) 0f : type == double.class ? (Object) 0d : (Object) 0;
        }
        if (type == String.class) return cursor.getString(column);
        if (type == int.class || type == Integer.class) return cursor.getInt(column);
        if (type == long.class || type == Long.class) return cursor.getLong(column);
        if (type == float.class || type == Float.class) return cursor.getFloat(column);
        if (type == double.class || type == Double.class) return cursor.getDouble(column);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(column) != 0;
        // Any other field type, such as java.util.Date, is read here as its text, so loading such
        // a model fails, unlike LitePal, which stores and restores Date fields.
        return cursor.getString(column);
    }
}
