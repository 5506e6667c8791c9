package com.example.alexl.dvceicd;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.alexl.dvceicd.databinding.ActivityLineChartBindingImpl;
import com.example.alexl.dvceicd.databinding.ActivityLoginBindingImpl;
import com.example.alexl.dvceicd.databinding.ActivityLoginwayBindingImpl;
import com.example.alexl.dvceicd.databinding.ActivityRegSetBindingImpl;
import com.example.alexl.dvceicd.databinding.ActivityRegisterBindingImpl;
import com.example.alexl.dvceicd.databinding.ActivitySettingBindingImpl;
import com.example.alexl.dvceicd.databinding.ActivityShareBindingImpl;
import com.example.alexl.dvceicd.databinding.ActivityShareListBindingImpl;
import com.example.alexl.dvceicd.databinding.ActivityTimeTaskBindingImpl;
import com.example.alexl.dvceicd.databinding.ActivityUserinfoBindingImpl;
import com.example.alexl.dvceicd.databinding.FragmentAboutBindingImpl;
import com.example.alexl.dvceicd.databinding.FragmentDeviceBindingImpl;
import com.example.alexl.dvceicd.databinding.FragmentMessageBindingImpl;
import com.example.alexl.dvceicd.databinding.ItemCameraBindingImpl;
import com.example.alexl.dvceicd.databinding.ItemDeviceBindingImpl;
import com.example.alexl.dvceicd.databinding.ItemDevvideoBindingImpl;
import com.example.alexl.dvceicd.databinding.ItemRegisterCoilBindingImpl;
import com.example.alexl.dvceicd.databinding.ItemRegisterEnumBindingImpl;
import com.example.alexl.dvceicd.databinding.ItemRegisterReadBindingImpl;
import com.example.alexl.dvceicd.databinding.ItemReglaylogBindingImpl;
import com.example.alexl.dvceicd.databinding.ItemRegsetEnumBindingImpl;
import com.example.alexl.dvceicd.databinding.ItemRegsetValueBindingImpl;
import com.example.alexl.dvceicd.databinding.ItemSharelistBindingImpl;
import com.example.alexl.dvceicd.databinding.ItemTimetaskBindingImpl;
import com.example.alexl.dvceicd.databinding.ItemTimetaskaddrBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Covers the 25 single-root layouts listed below. For any other resource id its lookups give null
 * or 0 rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers follow the sorted order of the layout file names, starting at 1 so that 0
   * can mean "unknown layout".
   */
  private static final int LAYOUT_ACTIVITYLINECHART = 1;

  private static final int LAYOUT_ACTIVITYLOGIN = 2;

  private static final int LAYOUT_ACTIVITYLOGINWAY = 3;

  /**
   * "activity_reg_set" sorts before "activity_register" because '_' comes before 'i', so reg_set
   * is 4 and register is 5 even though they are declared in the other order here.
   */
  private static final int LAYOUT_ACTIVITYREGISTER = 5;

  private static final int LAYOUT_ACTIVITYREGSET = 4;

  private static final int LAYOUT_ACTIVITYSETTING = 6;

  private static final int LAYOUT_ACTIVITYSHARE = 7;

  private static final int LAYOUT_ACTIVITYSHARELIST = 8;

  private static final int LAYOUT_ACTIVITYTIMETASK = 9;

  private static final int LAYOUT_ACTIVITYUSERINFO = 10;

  private static final int LAYOUT_FRAGMENTABOUT = 11;

  private static final int LAYOUT_FRAGMENTDEVICE = 12;

  private static final int LAYOUT_FRAGMENTMESSAGE = 13;

  private static final int LAYOUT_ITEMCAMERA = 14;

  private static final int LAYOUT_ITEMDEVICE = 15;

  private static final int LAYOUT_ITEMDEVVIDEO = 16;

  private static final int LAYOUT_ITEMREGISTERCOIL = 17;

  private static final int LAYOUT_ITEMREGISTERENUM = 18;

  private static final int LAYOUT_ITEMREGISTERREAD = 19;

  private static final int LAYOUT_ITEMREGLAYLOG = 20;

  private static final int LAYOUT_ITEMREGSETENUM = 21;

  private static final int LAYOUT_ITEMREGSETVALUE = 22;

  private static final int LAYOUT_ITEMSHARELIST = 23;

  private static final int LAYOUT_ITEMTIMETASK = 24;

  private static final int LAYOUT_ITEMTIMETASKADDR = 25;

  /**
   * SparseIntArray.get returns 0 for a missing key. Because every local number is 1 or more, a 0
   * from this map means the layout is not one of this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each key is an R.layout resource id and each value is the matching LAYOUT_ constant that
    // selects a case in getDataBinder's switch. Adding a layout needs an entry here, a case there
    // and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_chart, LAYOUT_ACTIVITYLINECHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loginway, LAYOUT_ACTIVITYLOGINWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reg_set, LAYOUT_ACTIVITYREGSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_list, LAYOUT_ACTIVITYSHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_task, LAYOUT_ACTIVITYTIMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera, LAYOUT_ITEMCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_device, LAYOUT_ITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_devvideo, LAYOUT_ITEMDEVVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_coil, LAYOUT_ITEMREGISTERCOIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_enum, LAYOUT_ITEMREGISTERENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_register_read, LAYOUT_ITEMREGISTERREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reglaylog, LAYOUT_ITEMREGLAYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_regset_enum, LAYOUT_ITEMREGSETENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_regset_value, LAYOUT_ITEMREGSETVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sharelist, LAYOUT_ITEMSHARELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timetask, LAYOUT_ITEMTIMETASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_timetaskaddr, LAYOUT_ITEMTIMETASKADDR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the map yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag must be present for a known layout, so a root view inflated without one fails
      // loudly here instead of getting a wrong binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other tag, for example one from a different
      // layout file, ends in that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLINECHART: {
          // The literal's equals is called on the tag, so a tag that is not a String simply fails
          // the match and reaches the throw, with no cast error.
          if ("layout/activity_line_chart_0".equals(tag)) {
            return new ActivityLineChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINWAY: {
          if ("layout/activity_loginway_0".equals(tag)) {
            return new ActivityLoginwayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loginway is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGSET: {
          if ("layout/activity_reg_set_0".equals(tag)) {
            return new ActivityRegSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reg_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARELIST: {
          if ("layout/activity_share_list_0".equals(tag)) {
            return new ActivityShareListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIMETASK: {
          if ("layout/activity_time_task_0".equals(tag)) {
            return new ActivityTimeTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_time_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICE: {
          if ("layout/fragment_device_0".equals(tag)) {
            return new FragmentDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCAMERA: {
          if ("layout/item_camera_0".equals(tag)) {
            return new ItemCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICE: {
          if ("layout/item_device_0".equals(tag)) {
            return new ItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVVIDEO: {
          if ("layout/item_devvideo_0".equals(tag)) {
            return new ItemDevvideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_devvideo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERCOIL: {
          if ("layout/item_register_coil_0".equals(tag)) {
            return new ItemRegisterCoilBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_register_coil is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERENUM: {
          if ("layout/item_register_enum_0".equals(tag)) {
            return new ItemRegisterEnumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_register_enum is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGISTERREAD: {
          if ("layout/item_register_read_0".equals(tag)) {
            return new ItemRegisterReadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_register_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGLAYLOG: {
          if ("layout/item_reglaylog_0".equals(tag)) {
            return new ItemReglaylogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reglaylog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGSETENUM: {
          if ("layout/item_regset_enum_0".equals(tag)) {
            return new ItemRegsetEnumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_regset_enum is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGSETVALUE: {
          if ("layout/item_regset_value_0".equals(tag)) {
            return new ItemRegsetValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_regset_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHARELIST: {
          if ("layout/item_sharelist_0".equals(tag)) {
            return new ItemSharelistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sharelist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMETASK: {
          if ("layout/item_timetask_0".equals(tag)) {
            return new ItemTimetaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timetask is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMETASKADDR: {
          if ("layout/item_timetaskaddr_0".equals(tag)) {
            return new ItemTimetaskaddrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timetaskaddr is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known
    // case either returns a binding or throws.
    return null;
  }

  /**
   * Multi-root variant. For a known layout it only checks that the first view has a tag, throwing
   * if it does not, and then returns null just as it does for unknown layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early on a null or empty array keeps views[0] below from failing with an index or
    // null error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root view tag to its R.layout id. For example, "layout/item_device_0" gives
   * R.layout.item_device, while a null or unrecognised tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return keeps a null tag from reaching the map lookup and gives 0, the same value
    // as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before unboxing avoids a NullPointerException when the tag is not in the
    // map.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for an id from BR. For example, 25 gives "name" and 0 gives "_all".
   * Ids outside 0 to 52 get null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on each call, holding the mapper from the androidx base
   * adapters library, so its bindings are available together with this module's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping the table in a nested class means its static block runs on first access, which is the
   * first call to convertBrIdToString, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 53 fits ids 0 through 52. Each key and name here must match the same-named constant
     * in BR, for example 47 with "value".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(53);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "TimeregData");
      sKeys.put(2, "aboutintent");
      sKeys.put(3, "address");
      sKeys.put(4, "camera");
      sKeys.put(5, "cameraName");
      sKeys.put(6, "cameraUrl");
      sKeys.put(7, "click");
      sKeys.put(8, "closeTime");
      sKeys.put(9, "conf");
      sKeys.put(10, "data");
      sKeys.put(11, "device");
      sKeys.put(12, "deviceIco");
      sKeys.put(13, "deviceName");
      sKeys.put(14, "deviceState");
      sKeys.put(15, "deviceid");
      sKeys.put(16, "duserid");
      sKeys.put(17, "enable");
      sKeys.put(18, "enums");
      sKeys.put(19, "enumvalue");
      sKeys.put(20, "ico");
      sKeys.put(21, "id");
      sKeys.put(22, "index");
      sKeys.put(23, "lineChart");
      sKeys.put(24, "modBus");
      sKeys.put(25, "name");
      sKeys.put(26, "onClick");
      sKeys.put(27, "onclick");
      sKeys.put(28, "openTime");
      sKeys.put(29, "permission");
      sKeys.put(30, "regAddr");
      sKeys.put(31, "regName");
      sKeys.put(32, "regcoil");
      sKeys.put(33, "regenum");
      sKeys.put(34, "registers");
      sKeys.put(35, "reglyHistoryData");
      sKeys.put(36, "regread");
      sKeys.put(37, "regvalue");
      sKeys.put(38, "rw");
      sKeys.put(39, "shareuser");
      sKeys.put(40, "task");
      sKeys.put(41, "tasks");
      sKeys.put(42, "time");
      sKeys.put(43, "total");
      sKeys.put(44, "ui");
      sKeys.put(45, "unit");
      sKeys.put(46, "used");
      sKeys.put(47, "value");
      sKeys.put(48, "video");
      sKeys.put(49, "viewmodel");
      sKeys.put(50, "warn");
      sKeys.put(51, "warnConf");
      sKeys.put(52, "week");
    }
  }

  /**
   * The inverse of the tag checks in getDataBinder. Each tag maps to the resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP knows, so getDataBinder with getLayoutId(tag) finds the case whose
   * tag equals that tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for exactly the 25 tags put below, one per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      sKeys.put("layout/activity_line_chart_0", com.example.alexl.dvceicd.R.layout.activity_line_chart);
      sKeys.put("layout/activity_login_0", com.example.alexl.dvceicd.R.layout.activity_login);
      sKeys.put("layout/activity_loginway_0", com.example.alexl.dvceicd.R.layout.activity_loginway);
      sKeys.put("layout/activity_reg_set_0", com.example.alexl.dvceicd.R.layout.activity_reg_set);
      sKeys.put("layout/activity_register_0", com.example.alexl.dvceicd.R.layout.activity_register);
      sKeys.put("layout/activity_setting_0", com.example.alexl.dvceicd.R.layout.activity_setting);
      sKeys.put("layout/activity_share_0", com.example.alexl.dvceicd.R.layout.activity_share);
      sKeys.put("layout/activity_share_list_0", com.example.alexl.dvceicd.R.layout.activity_share_list);
      sKeys.put("layout/activity_time_task_0", com.example.alexl.dvceicd.R.layout.activity_time_task);
      sKeys.put("layout/activity_userinfo_0", com.example.alexl.dvceicd.R.layout.activity_userinfo);
      sKeys.put("layout/fragment_about_0", com.example.alexl.dvceicd.R.layout.fragment_about);
      sKeys.put("layout/fragment_device_0", com.example.alexl.dvceicd.R.layout.fragment_device);
      sKeys.put("layout/fragment_message_0", com.example.alexl.dvceicd.R.layout.fragment_message);
      sKeys.put("layout/item_camera_0", com.example.alexl.dvceicd.R.layout.item_camera);
      sKeys.put("layout/item_device_0", com.example.alexl.dvceicd.R.layout.item_device);
      sKeys.put("layout/item_devvideo_0", com.example.alexl.dvceicd.R.layout.item_devvideo);
      sKeys.put("layout/item_register_coil_0", com.example.alexl.dvceicd.R.layout.item_register_coil);
      sKeys.put("layout/item_register_enum_0", com.example.alexl.dvceicd.R.layout.item_register_enum);
      sKeys.put("layout/item_register_read_0", com.example.alexl.dvceicd.R.layout.item_register_read);
      sKeys.put("layout/item_reglaylog_0", com.example.alexl.dvceicd.R.layout.item_reglaylog);
      sKeys.put("layout/item_regset_enum_0", com.example.alexl.dvceicd.R.layout.item_regset_enum);
      sKeys.put("layout/item_regset_value_0", com.example.alexl.dvceicd.R.layout.item_regset_value);
      sKeys.put("layout/item_sharelist_0", com.example.alexl.dvceicd.R.layout.item_sharelist);
      sKeys.put("layout/item_timetask_0", com.example.alexl.dvceicd.R.layout.item_timetask);
      sKeys.put("layout/item_timetaskaddr_0", com.example.alexl.dvceicd.R.layout.item_timetaskaddr);
    }
  }
}
