/*
 * Turns the root view of an inflated layout into its ViewDataBinding object. It also answers two
 * reverse lookups: from a tag string to a layout resource id, and from a binding property number
 * to its name. getDataBinder converts the resource id into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP and checks that the root view carries a tag. It then hands the number
 * to one of two helper methods, chosen in blocks of 50, where a switch confirms the exact tag
 * string and constructs the binding class. The static tables are filled once, when the class and
 * its nested holders are initialized, and are only read after that.
 */
package com.app.bribedor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bribedor.databinding.ActivityAddTimesheetBindingImpl;
import com.app.bribedor.databinding.ActivityBeforeAfterPhotoBindingImpl;
import com.app.bribedor.databinding.ActivityCalculatorsBindingImpl;
import com.app.bribedor.databinding.ActivityCustomerDetailBindingImpl;
import com.app.bribedor.databinding.ActivityCustomerEditBindingImpl;
import com.app.bribedor.databinding.ActivityEditExpenseBindingImpl;
import com.app.bribedor.databinding.ActivityExpenseDetailBindingImpl;
import com.app.bribedor.databinding.ActivityJobDetailBindingImpl;
import com.app.bribedor.databinding.ActivityLoginBindingImpl;
import com.app.bribedor.databinding.ActivityMainBindingImpl;
import com.app.bribedor.databinding.ActivityPropertyDetailBindingImpl;
import com.app.bribedor.databinding.ActivityPropertyEditBindingImpl;
import com.app.bribedor.databinding.ActivityReloginBindingImpl;
import com.app.bribedor.databinding.ActivityTimeSheetOptionsBindingImpl;
import com.app.bribedor.databinding.ActivityToolbarAndFrameLayoutBindingImpl;
import com.app.bribedor.databinding.CardViewSyncBindingImpl;
import com.app.bribedor.databinding.DialogAddNoteBindingImpl;
import com.app.bribedor.databinding.DialogJobFilterBindingImpl;
import com.app.bribedor.databinding.DialogRouteListBindingImpl;
import com.app.bribedor.databinding.FragmentCustomerBindingImpl;
import com.app.bribedor.databinding.FragmentExpenseEditBindingImpl;
import com.app.bribedor.databinding.FragmentExpensesBindingImpl;
import com.app.bribedor.databinding.FragmentImageEditorBindingImpl;
import com.app.bribedor.databinding.FragmentJobListBindingImpl;
import com.app.bribedor.databinding.FragmentJobMapBindingImpl;
import com.app.bribedor.databinding.FragmentJobsBindingImpl;
import com.app.bribedor.databinding.FragmentMeasurementBindingImpl;
import com.app.bribedor.databinding.FragmentPropertiesBindingImpl;
import com.app.bribedor.databinding.FragmentPropertyPhotoGalleryBindingImpl;
import com.app.bribedor.databinding.FragmentSettingsBindingImpl;
import com.app.bribedor.databinding.FragmentSyncBindingImpl;
import com.app.bribedor.databinding.FragmentTimeClockBindingImpl;
import com.app.bribedor.databinding.FragmentTimeClockInBindingImpl;
import com.app.bribedor.databinding.FragmentTimeClockOutBindingImpl;
import com.app.bribedor.databinding.FragmentTimeClockOutForAnotherJobBindingImpl;
import com.app.bribedor.databinding.FragmentWeatherBindingImpl;
import com.app.bribedor.databinding.ListItemJobV2BindingImpl;
import com.app.bribedor.databinding.RecyclerHeaderJobBindingImpl;
import com.app.bribedor.databinding.RecyclerItemAttachmentBindingImpl;
import com.app.bribedor.databinding.RecyclerItemBeforeAfterPhotoBindingImpl;
import com.app.bribedor.databinding.RecyclerItemCustomerBindingImpl;
import com.app.bribedor.databinding.RecyclerItemExpenseBindingImpl;
import com.app.bribedor.databinding.RecyclerItemInfoItemBindingImpl;
import com.app.bribedor.databinding.RecyclerItemJobBindingImpl;
import com.app.bribedor.databinding.RecyclerItemMeasurementBindingImpl;
import com.app.bribedor.databinding.RecyclerItemNoteBindingImpl;
import com.app.bribedor.databinding.RecyclerItemPhotoBindingImpl;
import com.app.bribedor.databinding.RecyclerItemPropertyBindingImpl;
import com.app.bribedor.databinding.RecyclerItemPropertyShortBindingImpl;
import com.app.bribedor.databinding.RecyclerItemRouteBindingImpl;
import com.app.bribedor.databinding.RecyclerItemRouteItemBindingImpl;
import com.app.bribedor.databinding.RecyclerItemTimeSheetOptionBindingImpl;
import com.app.bribedor.databinding.RecyclerItemTimesheetBindingImpl;
import com.app.bribedor.databinding.ToolbarBindingImpl;
import com.app.bribedor.databinding.ViewJobMapInfoBindingImpl;
import com.app.bribedor.databinding.ViewNotesAttachmentsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids and binding tags to the binding classes in
 * com.app.bribedor.databinding. Each layout needs four entries that agree: a LAYOUT_ constant, a
 * row in INTERNAL_LAYOUT_ID_LOOKUP, a row in InnerLayoutIdLookup, and a case in the
 * internalGetViewDataBinding helper its id is routed to. A layout missing its case is not bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 56 and must stay unique and above zero, because getDataBinder
   * treats 0 from the lookup table as an unknown layout. A number also fixes which helper handles
   * the layout: 1 to 50 go to internalGetViewDataBinding0, and 51 to 56 go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYADDTIMESHEET = 1;

  private static final int LAYOUT_ACTIVITYBEFOREAFTERPHOTO = 2;

  private static final int LAYOUT_ACTIVITYCALCULATORS = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMERDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCUSTOMEREDIT = 5;

  private static final int LAYOUT_ACTIVITYEDITEXPENSE = 6;

  private static final int LAYOUT_ACTIVITYEXPENSEDETAIL = 7;

  private static final int LAYOUT_ACTIVITYJOBDETAIL = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  /**
   * activity_main gets number 10, so (10 - 1) / 50 = 0 sends it to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYPROPERTYDETAIL = 11;

  private static final int LAYOUT_ACTIVITYPROPERTYEDIT = 12;

  private static final int LAYOUT_ACTIVITYRELOGIN = 13;

  private static final int LAYOUT_ACTIVITYTIMESHEETOPTIONS = 14;

  private static final int LAYOUT_ACTIVITYTOOLBARANDFRAMELAYOUT = 15;

  private static final int LAYOUT_CARDVIEWSYNC = 16;

  private static final int LAYOUT_DIALOGADDNOTE = 17;

  private static final int LAYOUT_DIALOGJOBFILTER = 18;

  private static final int LAYOUT_DIALOGROUTELIST = 19;

  private static final int LAYOUT_FRAGMENTCUSTOMER = 20;

  private static final int LAYOUT_FRAGMENTEXPENSEEDIT = 21;

  private static final int LAYOUT_FRAGMENTEXPENSES = 22;

  private static final int LAYOUT_FRAGMENTIMAGEEDITOR = 23;

  private static final int LAYOUT_FRAGMENTJOBLIST = 24;

  private static final int LAYOUT_FRAGMENTJOBMAP = 25;

  private static final int LAYOUT_FRAGMENTJOBS = 26;

  private static final int LAYOUT_FRAGMENTMEASUREMENT = 27;

  private static final int LAYOUT_FRAGMENTPROPERTIES = 28;

  private static final int LAYOUT_FRAGMENTPROPERTYPHOTOGALLERY = 29;

  private static final int LAYOUT_FRAGMENTSETTINGS = 30;

  private static final int LAYOUT_FRAGMENTSYNC = 31;

  /**
   * The time clock layouts take 32 to 35, all inside block 0, so all four cases live in the first
   * helper.
   */
  private static final int LAYOUT_FRAGMENTTIMECLOCK = 32;

  private static final int LAYOUT_FRAGMENTTIMECLOCKIN = 33;

  private static final int LAYOUT_FRAGMENTTIMECLOCKOUT = 34;

  private static final int LAYOUT_FRAGMENTTIMECLOCKOUTFORANOTHERJOB = 35;

  private static final int LAYOUT_FRAGMENTWEATHER = 36;

  private static final int LAYOUT_LISTITEMJOBV2 = 37;

  private static final int LAYOUT_RECYCLERHEADERJOB = 38;

  private static final int LAYOUT_RECYCLERITEMATTACHMENT = 39;

  private static final int LAYOUT_RECYCLERITEMBEFOREAFTERPHOTO = 40;

  private static final int LAYOUT_RECYCLERITEMCUSTOMER = 41;

  private static final int LAYOUT_RECYCLERITEMEXPENSE = 42;

  private static final int LAYOUT_RECYCLERITEMINFOITEM = 43;

  private static final int LAYOUT_RECYCLERITEMJOB = 44;

  private static final int LAYOUT_RECYCLERITEMMEASUREMENT = 45;

  private static final int LAYOUT_RECYCLERITEMNOTE = 46;

  private static final int LAYOUT_RECYCLERITEMPHOTO = 47;

  private static final int LAYOUT_RECYCLERITEMPROPERTY = 48;

  private static final int LAYOUT_RECYCLERITEMPROPERTYSHORT = 49;

  /**
   * 50 is the last number in the first block, since (50 - 1) / 50 = 0, so its case must sit in
   * internalGetViewDataBinding0, as it does.
   */
  private static final int LAYOUT_RECYCLERITEMROUTE = 50;

  /**
   * 51 starts the second block, since (51 - 1) / 50 = 1, so this layout's case sits in
   * internalGetViewDataBinding1; a case for it placed only in the first helper would never be
   * reached.
   */
  private static final int LAYOUT_RECYCLERITEMROUTEITEM = 51;

  /**
   * Numbers need not follow declaration order: this constant holds 53 while the next holds 52.
   * Only uniqueness and the block each number falls in matter, and (53 - 1) / 50 = 1 keeps it in
   * the second helper.
   */
  private static final int LAYOUT_RECYCLERITEMTIMESHEET = 53;

  /**
   * 52 gives (52 - 1) / 50 = 1, the same helper as its neighbours 51 and 53.
   */
  private static final int LAYOUT_RECYCLERITEMTIMESHEETOPTION = 52;

  private static final int LAYOUT_TOOLBAR = 54;

  private static final int LAYOUT_VIEWJOBMAPINFO = 55;

  /**
   * 56 is the highest number, so the largest method index reachable is (56 - 1) / 50 = 1. A layout
   * numbered 101 or more would need a third helper and a matching case in getDataBinder's switch.
   */
  private static final int LAYOUT_VIEWNOTESATTACHMENTS = 56;

  /**
   * Keyed by R.layout resource id, valued by the internal number above. SparseIntArray.get returns
   * 0 for a missing key, which is why 0 must never be used as an internal number. 56 is only an
   * initial capacity; it matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Filled once during class initialization, before any getDataBinder call can read it. A layout
    // left out here is treated as unknown and yields null, even if its helper case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_timesheet, LAYOUT_ACTIVITYADDTIMESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_before_after_photo, LAYOUT_ACTIVITYBEFOREAFTERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calculators, LAYOUT_ACTIVITYCALCULATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_detail, LAYOUT_ACTIVITYCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_edit, LAYOUT_ACTIVITYCUSTOMEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_expense, LAYOUT_ACTIVITYEDITEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expense_detail, LAYOUT_ACTIVITYEXPENSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_job_detail, LAYOUT_ACTIVITYJOBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_detail, LAYOUT_ACTIVITYPROPERTYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_property_edit, LAYOUT_ACTIVITYPROPERTYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_relogin, LAYOUT_ACTIVITYRELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_time_sheet_options, LAYOUT_ACTIVITYTIMESHEETOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_toolbar_and_frame_layout, LAYOUT_ACTIVITYTOOLBARANDFRAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_view_sync, LAYOUT_CARDVIEWSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_note, LAYOUT_DIALOGADDNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_job_filter, LAYOUT_DIALOGJOBFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_route_list, LAYOUT_DIALOGROUTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer, LAYOUT_FRAGMENTCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expense_edit, LAYOUT_FRAGMENTEXPENSEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_expenses, LAYOUT_FRAGMENTEXPENSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_editor, LAYOUT_FRAGMENTIMAGEEDITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_list, LAYOUT_FRAGMENTJOBLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_job_map, LAYOUT_FRAGMENTJOBMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jobs, LAYOUT_FRAGMENTJOBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_measurement, LAYOUT_FRAGMENTMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_properties, LAYOUT_FRAGMENTPROPERTIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_property_photo_gallery, LAYOUT_FRAGMENTPROPERTYPHOTOGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sync, LAYOUT_FRAGMENTSYNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_clock, LAYOUT_FRAGMENTTIMECLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_clock_in, LAYOUT_FRAGMENTTIMECLOCKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_clock_out, LAYOUT_FRAGMENTTIMECLOCKOUT);
    // Name length makes no difference here: the key is the resource id and the value is the
    // internal number 35.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_time_clock_out_for_another_job, LAYOUT_FRAGMENTTIMECLOCKOUTFORANOTHERJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_weather, LAYOUT_FRAGMENTWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_job_v2, LAYOUT_LISTITEMJOBV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_header_job, LAYOUT_RECYCLERHEADERJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_attachment, LAYOUT_RECYCLERITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_before_after_photo, LAYOUT_RECYCLERITEMBEFOREAFTERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_customer, LAYOUT_RECYCLERITEMCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_expense, LAYOUT_RECYCLERITEMEXPENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_info_item, LAYOUT_RECYCLERITEMINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_job, LAYOUT_RECYCLERITEMJOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_measurement, LAYOUT_RECYCLERITEMMEASUREMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_note, LAYOUT_RECYCLERITEMNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_photo, LAYOUT_RECYCLERITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_property, LAYOUT_RECYCLERITEMPROPERTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_property_short, LAYOUT_RECYCLERITEMPROPERTYSHORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_route, LAYOUT_RECYCLERITEMROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_route_item, LAYOUT_RECYCLERITEMROUTEITEM);
    // The time sheet option layout is put before the timesheet layout, matching their numbers 52
    // and 53 rather than the constant order; put order does not affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_time_sheet_option, LAYOUT_RECYCLERITEMTIMESHEETOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_timesheet, LAYOUT_RECYCLERITEMTIMESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_job_map_info, LAYOUT_VIEWJOBMAPINFO);
    // Last put. Each constant from 1 to 56 is put exactly once, so every internal number is
    // reachable from exactly one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_notes_attachments, LAYOUT_VIEWNOTESATTACHMENTS);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId, or returns null when the id
   * is not in this mapper's table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the app resource id into the internal number; any id not put in the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check entirely and fall through to the null return.
    if(localizedLayoutId > 0) {
      // The root view's tag is read only for known layouts; the helpers later compare it with an
      // exact string such as "layout/toolbar_0".
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws instead of returning null, so a missing tag is
      // told apart from an unsupported layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across helper methods in blocks of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: internal number 10 gives index 0, and internal number 54 gives (54 - 1) / 50 = 1.
      // With numbers capped at 56 no other index arises; any other index would leave the switch
      // and reach the null return.
      switch(methodIndex) {
        case 0: {
          // The tag already read is passed along, so the helper does not call getTag again; the
          // helper throws if the tag does not match the layout.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for ids missing from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller that this
    // mapper has no binding for the id.
    return null;
  }

  /**
   * Variant that receives several root views as an array instead of one view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For any known layout whose first view is tagged, the method
      // therefore ends at the null return, so none of the 56 layouts is bound through this
      // overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id through InnerLayoutIdLookup; 0 serves as the
   * not-found answer for both a null tag and an unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the HashMap is built
    // on the first call. Example: "layout/toolbar_0" yields R.layout.toolbar.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, hence the explicit null check before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding property number to its name through InnerBrLookup; for example 12 gives
   * "viewModel" and 0 gives "_all".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, so any number outside 0 to 12 yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is sized for its single entry, and a new mapper instance is created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because it shares the simple name DataBinderMapperImpl with this class;
    // importing it would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles internal numbers 1 to 50, and the caller has already checked that tag is not null.
   * Each case either returns a new binding or throws, so the final null return is reached only for
   * numbers outside this block.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Every case follows the same pattern: an exact string match on the tag, then construction
      // of the binding from the component and the root view.
      case  LAYOUT_ACTIVITYADDTIMESHEET: {
        // Calling equals on the literal works for any tag object. A tag of another type, or a
        // String with any other text, fails the check.
        if("layout/activity_add_timesheet_0".equals(tag)) {
          return new ActivityAddTimesheetBindingImpl(component, view);
        }
        // A wrong tag throws rather than returning null. For example, a root tagged
        // "layout/activity_main_0" passed with this layout's id ends here, and the message names
        // both this layout and the tag received.
        throw new IllegalArgumentException("The tag for activity_add_timesheet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBEFOREAFTERPHOTO: {
        if("layout/activity_before_after_photo_0".equals(tag)) {
          return new ActivityBeforeAfterPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_before_after_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCALCULATORS: {
        if("layout/activity_calculators_0".equals(tag)) {
          return new ActivityCalculatorsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calculators is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERDETAIL: {
        if("layout/activity_customer_detail_0".equals(tag)) {
          return new ActivityCustomerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMEREDIT: {
        if("layout/activity_customer_edit_0".equals(tag)) {
          return new ActivityCustomerEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITEXPENSE: {
        if("layout/activity_edit_expense_0".equals(tag)) {
          return new ActivityEditExpenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_expense is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPENSEDETAIL: {
        if("layout/activity_expense_detail_0".equals(tag)) {
          return new ActivityExpenseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_expense_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYJOBDETAIL: {
        if("layout/activity_job_detail_0".equals(tag)) {
          return new ActivityJobDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_job_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Internal number 10. The literal here must equal the key put for R.layout.activity_main in
      // InnerLayoutIdLookup, so that getLayoutId and this check agree on the same tag.
      case  LAYOUT_ACTIVITYMAIN: {
        if("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYDETAIL: {
        if("layout/activity_property_detail_0".equals(tag)) {
          return new ActivityPropertyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROPERTYEDIT: {
        if("layout/activity_property_edit_0".equals(tag)) {
          return new ActivityPropertyEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_property_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRELOGIN: {
        if("layout/activity_relogin_0".equals(tag)) {
          return new ActivityReloginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_relogin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTIMESHEETOPTIONS: {
        if("layout/activity_time_sheet_options_0".equals(tag)) {
          return new ActivityTimeSheetOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_time_sheet_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOOLBARANDFRAMELAYOUT: {
        if("layout/activity_toolbar_and_frame_layout_0".equals(tag)) {
          return new ActivityToolbarAndFrameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_toolbar_and_frame_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDVIEWSYNC: {
        if("layout/card_view_sync_0".equals(tag)) {
          return new CardViewSyncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_view_sync is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDNOTE: {
        if("layout/dialog_add_note_0".equals(tag)) {
          return new DialogAddNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_note is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGJOBFILTER: {
        if("layout/dialog_job_filter_0".equals(tag)) {
          return new DialogJobFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_job_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGROUTELIST: {
        if("layout/dialog_route_list_0".equals(tag)) {
          return new DialogRouteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_route_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMER: {
        if("layout/fragment_customer_0".equals(tag)) {
          return new FragmentCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPENSEEDIT: {
        if("layout/fragment_expense_edit_0".equals(tag)) {
          return new FragmentExpenseEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expense_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPENSES: {
        if("layout/fragment_expenses_0".equals(tag)) {
          return new FragmentExpensesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_expenses is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTIMAGEEDITOR: {
        if("layout/fragment_image_editor_0".equals(tag)) {
          return new FragmentImageEditorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_image_editor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBLIST: {
        if("layout/fragment_job_list_0".equals(tag)) {
          return new FragmentJobListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBMAP: {
        if("layout/fragment_job_map_0".equals(tag)) {
          return new FragmentJobMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_job_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOBS: {
        if("layout/fragment_jobs_0".equals(tag)) {
          return new FragmentJobsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_jobs is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEASUREMENT: {
        if("layout/fragment_measurement_0".equals(tag)) {
          return new FragmentMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTIES: {
        if("layout/fragment_properties_0".equals(tag)) {
          return new FragmentPropertiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_properties is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROPERTYPHOTOGALLERY: {
        if("layout/fragment_property_photo_gallery_0".equals(tag)) {
          return new FragmentPropertyPhotoGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_property_photo_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYNC: {
        if("layout/fragment_sync_0".equals(tag)) {
          return new FragmentSyncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sync is invalid. Received: " + tag);
      }
      // Number 32. Because equals does no prefix matching, "layout/fragment_time_clock_0" never
      // matches the tag "layout/fragment_time_clock_in_0", so the three similarly named time clock
      // cases stay distinct.
      case  LAYOUT_FRAGMENTTIMECLOCK: {
        if("layout/fragment_time_clock_0".equals(tag)) {
          return new FragmentTimeClockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_clock is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMECLOCKIN: {
        if("layout/fragment_time_clock_in_0".equals(tag)) {
          return new FragmentTimeClockInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_clock_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMECLOCKOUT: {
        if("layout/fragment_time_clock_out_0".equals(tag)) {
          return new FragmentTimeClockOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_clock_out is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMECLOCKOUTFORANOTHERJOB: {
        if("layout/fragment_time_clock_out_for_another_job_0".equals(tag)) {
          return new FragmentTimeClockOutForAnotherJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_time_clock_out_for_another_job is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEATHER: {
        if("layout/fragment_weather_0".equals(tag)) {
          return new FragmentWeatherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
      }
      // The _0 suffix follows the whole layout name, including its own _v2, giving
      // "layout/list_item_job_v2_0".
      case  LAYOUT_LISTITEMJOBV2: {
        if("layout/list_item_job_v2_0".equals(tag)) {
          return new ListItemJobV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_job_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERHEADERJOB: {
        if("layout/recycler_header_job_0".equals(tag)) {
          return new RecyclerHeaderJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_header_job is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMATTACHMENT: {
        if("layout/recycler_item_attachment_0".equals(tag)) {
          return new RecyclerItemAttachmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_attachment is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMBEFOREAFTERPHOTO: {
        if("layout/recycler_item_before_after_photo_0".equals(tag)) {
          return new RecyclerItemBeforeAfterPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_before_after_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMCUSTOMER: {
        if("layout/recycler_item_customer_0".equals(tag)) {
          return new RecyclerItemCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMEXPENSE: {
        if("layout/recycler_item_expense_0".equals(tag)) {
          return new RecyclerItemExpenseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_expense is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMINFOITEM: {
        if("layout/recycler_item_info_item_0".equals(tag)) {
          return new RecyclerItemInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMJOB: {
        if("layout/recycler_item_job_0".equals(tag)) {
          return new RecyclerItemJobBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_job is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMMEASUREMENT: {
        if("layout/recycler_item_measurement_0".equals(tag)) {
          return new RecyclerItemMeasurementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_measurement is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMNOTE: {
        if("layout/recycler_item_note_0".equals(tag)) {
          return new RecyclerItemNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_note is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPHOTO: {
        if("layout/recycler_item_photo_0".equals(tag)) {
          return new RecyclerItemPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_photo is invalid. Received: " + tag);
      }
      // recycler_item_property and recycler_item_property_short are separate cases with separate
      // tags; each tag matches only its own case.
      case  LAYOUT_RECYCLERITEMPROPERTY: {
        if("layout/recycler_item_property_0".equals(tag)) {
          return new RecyclerItemPropertyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_property is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPROPERTYSHORT: {
        if("layout/recycler_item_property_short_0".equals(tag)) {
          return new RecyclerItemPropertyShortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_property_short is invalid. Received: " + tag);
      }
      // Number 50, the last case this helper can receive; the next layout, number 51, lives in
      // internalGetViewDataBinding1.
      case  LAYOUT_RECYCLERITEMROUTE: {
        if("layout/recycler_item_route_0".equals(tag)) {
          return new RecyclerItemRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_route is invalid. Received: " + tag);
      }
    }
    // Reached only when a number without a case here arrives, such as 51 to 56, which
    // getDataBinder never routes to this helper.
    return null;
  }

  /**
   * Handles internal numbers 51 to 56, reached when (number - 1) / 50 equals 1, and keeps the same
   * tag contract as the first helper.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_RECYCLERITEMROUTEITEM: {
        if("layout/recycler_item_route_item_0".equals(tag)) {
          return new RecyclerItemRouteItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_route_item is invalid. Received: " + tag);
      }
      // Case order need not follow the numbers: 52 is checked before 53 here, and a switch matches
      // by value, not by position.
      case  LAYOUT_RECYCLERITEMTIMESHEETOPTION: {
        if("layout/recycler_item_time_sheet_option_0".equals(tag)) {
          return new RecyclerItemTimeSheetOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_time_sheet_option is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMTIMESHEET: {
        if("layout/recycler_item_timesheet_0".equals(tag)) {
          return new RecyclerItemTimesheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_timesheet is invalid. Received: " + tag);
      }
      // Internal number 54: (54 - 1) / 50 = 1 routes the toolbar layout to this helper.
      case  LAYOUT_TOOLBAR: {
        if("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWJOBMAPINFO: {
        if("layout/view_job_map_info_0".equals(tag)) {
          return new ViewJobMapInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_job_map_info is invalid. Received: " + tag);
      }
      // Number 56, the highest in use. A new layout numbered 57 would also belong in this helper,
      // since (57 - 1) / 50 = 1.
      case  LAYOUT_VIEWNOTESATTACHMENTS: {
        if("layout/view_notes_attachments_0".equals(tag)) {
          return new ViewNotesAttachmentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notes_attachments is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case here; each of the numbers 51 to 56 has one.
    return null;
  }

  /**
   * Holds the property names indexed by binding property number; it is built the first time
   * convertBrIdToString touches it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 matches the thirteen entries, numbered 0 to 12, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Number 0 is named "_all", and each other number maps to one property name; the numbers run
      // without gaps from 0 to 12.
      sKeys.put(0, "_all");
      sKeys.put(1, "customer");
      sKeys.put(2, "expense");
      sKeys.put(3, "job");
      sKeys.put(4, "measurement");
      sKeys.put(5, "note");
      sKeys.put(6, "photo");
      sKeys.put(7, "property");
      sKeys.put(8, "route");
      sKeys.put(9, "timesheet");
      sKeys.put(10, "title");
      sKeys.put(11, "user");
      // 12 is the highest number, so convertBrIdToString returns null for anything above it.
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. It is the reverse of the check made
   * in the helper methods: each key here equals the literal compared in one helper case.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 56 entries, one per layout, the same count as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Each key is "layout/" plus the layout name plus "_0". If a key here no longer equals its
      // helper literal, getLayoutId returns an id for the new tag, and binding a view with that
      // tag then throws on the helper's tag check.
      sKeys.put("layout/activity_add_timesheet_0", com.app.bribedor.R.layout.activity_add_timesheet);
      sKeys.put("layout/activity_before_after_photo_0", com.app.bribedor.R.layout.activity_before_after_photo);
      sKeys.put("layout/activity_calculators_0", com.app.bribedor.R.layout.activity_calculators);
      sKeys.put("layout/activity_customer_detail_0", com.app.bribedor.R.layout.activity_customer_detail);
      sKeys.put("layout/activity_customer_edit_0", com.app.bribedor.R.layout.activity_customer_edit);
      sKeys.put("layout/activity_edit_expense_0", com.app.bribedor.R.layout.activity_edit_expense);
      sKeys.put("layout/activity_expense_detail_0", com.app.bribedor.R.layout.activity_expense_detail);
      sKeys.put("layout/activity_job_detail_0", com.app.bribedor.R.layout.activity_job_detail);
      sKeys.put("layout/activity_login_0", com.app.bribedor.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.app.bribedor.R.layout.activity_main);
      sKeys.put("layout/activity_property_detail_0", com.app.bribedor.R.layout.activity_property_detail);
      sKeys.put("layout/activity_property_edit_0", com.app.bribedor.R.layout.activity_property_edit);
      sKeys.put("layout/activity_relogin_0", com.app.bribedor.R.layout.activity_relogin);
      sKeys.put("layout/activity_time_sheet_options_0", com.app.bribedor.R.layout.activity_time_sheet_options);
      sKeys.put("layout/activity_toolbar_and_frame_layout_0", com.app.bribedor.R.layout.activity_toolbar_and_frame_layout);
      sKeys.put("layout/card_view_sync_0", com.app.bribedor.R.layout.card_view_sync);
      sKeys.put("layout/dialog_add_note_0", com.app.bribedor.R.layout.dialog_add_note);
      sKeys.put("layout/dialog_job_filter_0", com.app.bribedor.R.layout.dialog_job_filter);
      sKeys.put("layout/dialog_route_list_0", com.app.bribedor.R.layout.dialog_route_list);
      sKeys.put("layout/fragment_customer_0", com.app.bribedor.R.layout.fragment_customer);
      sKeys.put("layout/fragment_expense_edit_0", com.app.bribedor.R.layout.fragment_expense_edit);
      sKeys.put("layout/fragment_expenses_0", com.app.bribedor.R.layout.fragment_expenses);
      sKeys.put("layout/fragment_image_editor_0", com.app.bribedor.R.layout.fragment_image_editor);
      sKeys.put("layout/fragment_job_list_0", com.app.bribedor.R.layout.fragment_job_list);
      sKeys.put("layout/fragment_job_map_0", com.app.bribedor.R.layout.fragment_job_map);
      sKeys.put("layout/fragment_jobs_0", com.app.bribedor.R.layout.fragment_jobs);
      sKeys.put("layout/fragment_measurement_0", com.app.bribedor.R.layout.fragment_measurement);
      sKeys.put("layout/fragment_properties_0", com.app.bribedor.R.layout.fragment_properties);
      sKeys.put("layout/fragment_property_photo_gallery_0", com.app.bribedor.R.layout.fragment_property_photo_gallery);
      sKeys.put("layout/fragment_settings_0", com.app.bribedor.R.layout.fragment_settings);
      sKeys.put("layout/fragment_sync_0", com.app.bribedor.R.layout.fragment_sync);
      sKeys.put("layout/fragment_time_clock_0", com.app.bribedor.R.layout.fragment_time_clock);
      sKeys.put("layout/fragment_time_clock_in_0", com.app.bribedor.R.layout.fragment_time_clock_in);
      sKeys.put("layout/fragment_time_clock_out_0", com.app.bribedor.R.layout.fragment_time_clock_out);
      sKeys.put("layout/fragment_time_clock_out_for_another_job_0", com.app.bribedor.R.layout.fragment_time_clock_out_for_another_job);
      sKeys.put("layout/fragment_weather_0", com.app.bribedor.R.layout.fragment_weather);
      sKeys.put("layout/list_item_job_v2_0", com.app.bribedor.R.layout.list_item_job_v2);
      sKeys.put("layout/recycler_header_job_0", com.app.bribedor.R.layout.recycler_header_job);
      sKeys.put("layout/recycler_item_attachment_0", com.app.bribedor.R.layout.recycler_item_attachment);
      sKeys.put("layout/recycler_item_before_after_photo_0", com.app.bribedor.R.layout.recycler_item_before_after_photo);
      sKeys.put("layout/recycler_item_customer_0", com.app.bribedor.R.layout.recycler_item_customer);
      sKeys.put("layout/recycler_item_expense_0", com.app.bribedor.R.layout.recycler_item_expense);
      sKeys.put("layout/recycler_item_info_item_0", com.app.bribedor.R.layout.recycler_item_info_item);
      sKeys.put("layout/recycler_item_job_0", com.app.bribedor.R.layout.recycler_item_job);
      sKeys.put("layout/recycler_item_measurement_0", com.app.bribedor.R.layout.recycler_item_measurement);
      sKeys.put("layout/recycler_item_note_0", com.app.bribedor.R.layout.recycler_item_note);
      sKeys.put("layout/recycler_item_photo_0", com.app.bribedor.R.layout.recycler_item_photo);
      sKeys.put("layout/recycler_item_property_0", com.app.bribedor.R.layout.recycler_item_property);
      sKeys.put("layout/recycler_item_property_short_0", com.app.bribedor.R.layout.recycler_item_property_short);
      sKeys.put("layout/recycler_item_route_0", com.app.bribedor.R.layout.recycler_item_route);
      sKeys.put("layout/recycler_item_route_item_0", com.app.bribedor.R.layout.recycler_item_route_item);
      sKeys.put("layout/recycler_item_time_sheet_option_0", com.app.bribedor.R.layout.recycler_item_time_sheet_option);
      sKeys.put("layout/recycler_item_timesheet_0", com.app.bribedor.R.layout.recycler_item_timesheet);
      sKeys.put("layout/toolbar_0", com.app.bribedor.R.layout.toolbar);
      sKeys.put("layout/view_job_map_info_0", com.app.bribedor.R.layout.view_job_map_info);
      // Last entry. A tag not put in this map is unknown to getLayoutId, which then returns 0.
      sKeys.put("layout/view_notes_attachments_0", com.app.bribedor.R.layout.view_notes_attachments);
    }
  }
}
