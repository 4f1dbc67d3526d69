/*
 * Turns an inflated layout root into the binding class for that layout, and maps between layout
 * tag strings, layout resource ids and bindable variable names. getDataBinder first translates the
 * resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root
 * view's tag against the one string accepted for that layout before constructing the binding.
 * getLayoutId runs the reverse way, from tag to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names BR ids through InnerBrLookup. The tables and the switch must list the
 * same layouts and tags, and collectDependencies supplies the mappers of the libraries this module
 * uses.
 */
package cn.sollelin.module.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.sollelin.module.main.databinding.EarthFragmentBindingImpl;
import cn.sollelin.module.main.databinding.EarthFragmentItemBindingImpl;
import cn.sollelin.module.main.databinding.HomeFragmentBindingImpl;
import cn.sollelin.module.main.databinding.HomeFragmentItemBindingImpl;
import cn.sollelin.module.main.databinding.LiveDetailActivityBindingImpl;
import cn.sollelin.module.main.databinding.LiveFragmentBindingImpl;
import cn.sollelin.module.main.databinding.LiveFragmentItemBindingImpl;
import cn.sollelin.module.main.databinding.LoginActivityBindingImpl;
import cn.sollelin.module.main.databinding.MainActWebviewBindingImpl;
import cn.sollelin.module.main.databinding.MainActivityBindingImpl;
import cn.sollelin.module.main.databinding.MineCustomerActivityBindingImpl;
import cn.sollelin.module.main.databinding.MineFragmentBindingImpl;
import cn.sollelin.module.main.databinding.MineSettingsActivityBindingImpl;
import cn.sollelin.module.main.databinding.MineVipActivityBindingImpl;
import cn.sollelin.module.main.databinding.MineVipActivityItemBindingImpl;
import cn.sollelin.module.main.databinding.SearchActivityBindingImpl;
import cn.sollelin.module.main.databinding.SearchAddressItemBindingImpl;
import cn.sollelin.module.main.databinding.VipDialogBottomBindingImpl;
import cn.sollelin.module.main.databinding.WorldFragmentBindingImpl;
import cn.sollelin.module.main.databinding.WorldSubActivityBindingImpl;
import cn.sollelin.module.main.databinding.WorldSubActivityItemBindingImpl;
import cn.sollelin.module.main.databinding.WorldSubFragmentBindingImpl;
import cn.sollelin.module.main.databinding.WorldSubFragmentItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 23, one per layout. 0 is left free because a SparseIntArray miss
   * returns 0, which getDataBinder reads as a layout that is not this module's.
   */
  private static final int LAYOUT_EARTHFRAGMENT = 1;

  private static final int LAYOUT_EARTHFRAGMENTITEM = 2;

  private static final int LAYOUT_HOMEFRAGMENT = 3;

  private static final int LAYOUT_HOMEFRAGMENTITEM = 4;

  private static final int LAYOUT_LIVEDETAILACTIVITY = 5;

  private static final int LAYOUT_LIVEFRAGMENT = 6;

  private static final int LAYOUT_LIVEFRAGMENTITEM = 7;

  private static final int LAYOUT_LOGINACTIVITY = 8;

  private static final int LAYOUT_MAINACTWEBVIEW = 9;

  private static final int LAYOUT_MAINACTIVITY = 10;

  private static final int LAYOUT_MINECUSTOMERACTIVITY = 11;

  private static final int LAYOUT_MINEFRAGMENT = 12;

  private static final int LAYOUT_MINESETTINGSACTIVITY = 13;

  private static final int LAYOUT_MINEVIPACTIVITY = 14;

  private static final int LAYOUT_MINEVIPACTIVITYITEM = 15;

  private static final int LAYOUT_SEARCHACTIVITY = 16;

  private static final int LAYOUT_SEARCHADDRESSITEM = 17;

  private static final int LAYOUT_VIPDIALOGBOTTOM = 18;

  private static final int LAYOUT_WORLDFRAGMENT = 19;

  private static final int LAYOUT_WORLDSUBACTIVITY = 20;

  private static final int LAYOUT_WORLDSUBACTIVITYITEM = 21;

  private static final int LAYOUT_WORLDSUBFRAGMENT = 22;

  private static final int LAYOUT_WORLDSUBFRAGMENTITEM = 23;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; the size of 23 holds all
   * the entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Filled once when the class is initialized, before any getDataBinder call can read it. For
    // example, R.layout.earth_fragment maps to 1 and R.layout.world_sub_fragment_item maps to 23.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earth_fragment, LAYOUT_EARTHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.earth_fragment_item, LAYOUT_EARTHFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment, LAYOUT_HOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_item, LAYOUT_HOMEFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_detail_activity, LAYOUT_LIVEDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_fragment, LAYOUT_LIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_fragment_item, LAYOUT_LIVEFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_act_webview, LAYOUT_MAINACTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_customer_activity, LAYOUT_MINECUSTOMERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_settings_activity, LAYOUT_MINESETTINGSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_vip_activity, LAYOUT_MINEVIPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_vip_activity_item, LAYOUT_MINEVIPACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_address_item, LAYOUT_SEARCHADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_dialog_bottom, LAYOUT_VIPDIALOGBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.world_fragment, LAYOUT_WORLDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.world_sub_activity, LAYOUT_WORLDSUBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.world_sub_activity_item, LAYOUT_WORLDSUBACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.world_sub_fragment, LAYOUT_WORLDSUBFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.world_sub_fragment_item, LAYOUT_WORLDSUBFRAGMENTITEM);
  }

  /**
   * Returns a new binding when layoutId belongs to this module and the view carries the matching
   * tag. It throws when the layout belongs here but the tag is missing or wrong, and returns null
   * otherwise.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.home_fragment yields 3 and leads to the LAYOUT_HOMEFRAGMENT case,
    // while an id from another module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id check, so views from other modules' layouts never need a
      // tag here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root is treated as an error, not as an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one exact tag string, compared with equals. A tag that is not a String,
      // or one with another suffix, falls through to the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_EARTHFRAGMENT: {
          // These tag strings must equal the keys in InnerLayoutIdLookup, because getLayoutId uses
          // the same text to go back to the resource id.
          if ("layout/earth_fragment_0".equals(tag)) {
            return new EarthFragmentBindingImpl(component, view);
          }
          // The message carries the received tag to show what the view actually held.
          throw new IllegalArgumentException("The tag for earth_fragment is invalid. Received: " + tag);
        }
        // Item layouts follow the same rule as screens; nothing in this mapper tells a list row
        // from a full page.
        case  LAYOUT_EARTHFRAGMENTITEM: {
          if ("layout/earth_fragment_item_0".equals(tag)) {
            return new EarthFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earth_fragment_item is invalid. Received: " + tag);
        }
        // Adding a layout needs four matching edits: a LAYOUT_ constant, a put into
        // INTERNAL_LAYOUT_ID_LOOKUP, a case in this switch and a key in InnerLayoutIdLookup.
        case  LAYOUT_HOMEFRAGMENT: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTITEM: {
          if ("layout/home_fragment_item_0".equals(tag)) {
            return new HomeFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEDETAILACTIVITY: {
          if ("layout/live_detail_activity_0".equals(tag)) {
            return new LiveDetailActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEFRAGMENT: {
          if ("layout/live_fragment_0".equals(tag)) {
            return new LiveFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LIVEFRAGMENTITEM: {
          if ("layout/live_fragment_item_0".equals(tag)) {
            return new LiveFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for live_fragment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        // The cases follow the constant numbering, which is alphabetical by layout name; the
        // switch itself does not depend on this order.
        case  LAYOUT_MAINACTWEBVIEW: {
          if ("layout/main_act_webview_0".equals(tag)) {
            return new MainActWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_act_webview is invalid. Received: " + tag);
        }
        // main_activity and main_act_webview have separate tags. A shared prefix never matches,
        // because equals compares the whole string.
        case  LAYOUT_MAINACTIVITY: {
          if ("layout/main_activity_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINECUSTOMERACTIVITY: {
          if ("layout/mine_customer_activity_0".equals(tag)) {
            return new MineCustomerActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_customer_activity is invalid. Received: " + tag);
        }
        // Each branch builds a new binding object and nothing is cached between calls, so binding
        // the same view twice yields two instances.
        case  LAYOUT_MINEFRAGMENT: {
          if ("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINESETTINGSACTIVITY: {
          if ("layout/mine_settings_activity_0".equals(tag)) {
            return new MineSettingsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_settings_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEVIPACTIVITY: {
          if ("layout/mine_vip_activity_0".equals(tag)) {
            return new MineVipActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_vip_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEVIPACTIVITYITEM: {
          if ("layout/mine_vip_activity_item_0".equals(tag)) {
            return new MineVipActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_vip_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITY: {
          if ("layout/search_activity_0".equals(tag)) {
            return new SearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHADDRESSITEM: {
          if ("layout/search_address_item_0".equals(tag)) {
            return new SearchAddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_address_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPDIALOGBOTTOM: {
          if ("layout/vip_dialog_bottom_0".equals(tag)) {
            return new VipDialogBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_dialog_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_WORLDFRAGMENT: {
          if ("layout/world_fragment_0".equals(tag)) {
            return new WorldFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for world_fragment is invalid. Received: " + tag);
        }
        // The DataBindingComponent is passed unchanged to the binding constructor in every case.
        case  LAYOUT_WORLDSUBACTIVITY: {
          if ("layout/world_sub_activity_0".equals(tag)) {
            return new WorldSubActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for world_sub_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WORLDSUBACTIVITYITEM: {
          if ("layout/world_sub_activity_item_0".equals(tag)) {
            return new WorldSubActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for world_sub_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WORLDSUBFRAGMENT: {
          if ("layout/world_sub_fragment_0".equals(tag)) {
            return new WorldSubFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for world_sub_fragment is invalid. Received: " + tag);
        }
        // LAYOUT_WORLDSUBFRAGMENTITEM is 23, the highest number and the same count used to size
        // both lookup tables.
        case  LAYOUT_WORLDSUBFRAGMENTITEM: {
          if ("layout/world_sub_fragment_item_0".equals(tag)) {
            return new WorldSubFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for world_sub_fragment_item is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when the lookup gave 0, since every matched case either returns or
    // throws.
    return null;
  }

  /**
   * The multi-root form returns null for a null or empty array. For a known layout it still
   * requires a tag on views[0], then falls through to null because the switch lists no case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id. "layout/search_activity_0" gives
   * R.layout.search_activity, while null or an unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a missing entry would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a BR id for this module: 3 gives "viewBinding" and 0 gives "_all". An id outside 0 to 4
   * gives null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new instance of each library mapper on every call. The list's capacity of 4 equals
   * the number of mappers added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.sollelin.library.base.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, its table is built on the first use of convertBrIdToString, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys and names must match the constants in BR; the 5 entries cover ids 0 to 4.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dataBean");
      sKeys.put(2, "listener");
      sKeys.put(3, "viewBinding");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Built on the first getLayoutId call, in the same way as InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * new HashMap(23) rounds up to 32 buckets with a resize threshold of 24, so the 23 entries
     * below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(23);

    static {
      // Each key is the tag accepted by the matching case in getDataBinder, and each value is the
      // resource id that INTERNAL_LAYOUT_ID_LOOKUP starts from.
      sKeys.put("layout/earth_fragment_0", R.layout.earth_fragment);
      sKeys.put("layout/earth_fragment_item_0", R.layout.earth_fragment_item);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_fragment_item_0", R.layout.home_fragment_item);
      sKeys.put("layout/live_detail_activity_0", R.layout.live_detail_activity);
      sKeys.put("layout/live_fragment_0", R.layout.live_fragment);
      sKeys.put("layout/live_fragment_item_0", R.layout.live_fragment_item);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/main_act_webview_0", R.layout.main_act_webview);
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
      sKeys.put("layout/mine_customer_activity_0", R.layout.mine_customer_activity);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/mine_settings_activity_0", R.layout.mine_settings_activity);
      sKeys.put("layout/mine_vip_activity_0", R.layout.mine_vip_activity);
      sKeys.put("layout/mine_vip_activity_item_0", R.layout.mine_vip_activity_item);
      sKeys.put("layout/search_activity_0", R.layout.search_activity);
      sKeys.put("layout/search_address_item_0", R.layout.search_address_item);
      sKeys.put("layout/vip_dialog_bottom_0", R.layout.vip_dialog_bottom);
      sKeys.put("layout/world_fragment_0", R.layout.world_fragment);
      sKeys.put("layout/world_sub_activity_0", R.layout.world_sub_activity);
      sKeys.put("layout/world_sub_activity_item_0", R.layout.world_sub_activity_item);
      sKeys.put("layout/world_sub_fragment_0", R.layout.world_sub_fragment);
      sKeys.put("layout/world_sub_fragment_item_0", R.layout.world_sub_fragment_item);
    }
  }
}
