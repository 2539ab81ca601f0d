/*
 * Data binding mapper for this package that binds no layouts of its own and delegates through its
 * one dependency.
 */
package com.chad.library;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/** The mapper of com.chad.library: the package has no layouts in this tree, so it binds nothing. */
public class DataBinderMapperImpl extends DataBinderMapper {

  public DataBinderMapperImpl() {}

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The binding framework also consults the mappers listed here, so lookups this class cannot
    // answer go to the base-adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null means "no binding for this layout", which lets the other mappers be tried.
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
