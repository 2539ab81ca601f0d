/*
 * Answers every lookup with nothing: no binding for a view or a view array, layout id 0 for any
 * tag and no name for any BR id, so a lookup that reaches this mapper finds no match here.
 */
package com.dn.vi.ext;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The mapper of com.dn.vi.ext: the package has no layouts, so it binds nothing. */
public class DataBinderMapperImpl extends DataBinderMapper {

  public DataBinderMapperImpl() {}

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int brId) {
    return null;
  }
}
