/*
 * Merges the data-binding mappers of two modules, each added by class name.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.tz.dln.hft.DataBinderMapperImpl");
    addMapper("com.tz.gg.zz.DataBinderMapperImpl");
  }
}
