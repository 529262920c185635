/*
 * Resolves a layout resource id to the generated binding class for the calendar layout and the
 * date item layout. A two-step check first maps the resource id to a local id, then matches the
 * root view's tag before building the binding. Layouts it does not know return null;
 * collectDependencies lists the mapper for the base adapters library alongside it.
 */
package com.daldazo.calendarview;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.calendar.ui.CalendarBinding;
import app.calendar.ui.DateItemBinding;

import com.pririnex.compass.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_CUSTOMCALENDARVIEW = 1;

  private static final int LAYOUT_ITEMCUSTOMCALENDARDATE = 2;

  /**
   * Maps each layout resource to a local id; SparseIntArray.get returns 0 for a missing key, which
   * the lookups treat as unknown.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.custom_calendar_view, LAYOUT_CUSTOMCALENDARVIEW);
    layoutIds.put(R.layout.item_custom_calendar_date, LAYOUT_ITEMCUSTOMCALENDARDATE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A local id of 0 means the layout is not one of the two above, so the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is rejected, because the tag is needed to pick the
      // binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMCALENDARVIEW: {
          // The tag must match exactly; a known layout with a different tag throws instead of
          // returning null.
          if("layout/custom_calendar_view_0".equals(tag)) {
            return new CalendarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_calendar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUSTOMCALENDARDATE: {
          if("layout/item_custom_calendar_date_0".equals(tag)) {
            return new DateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_calendar_date is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty view arrays give null; otherwise only the first view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a multi-root binding, so a known layout with a tag still returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  // No lookup by tag or BR id is provided by this mapper
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
