/*
 * Merges the main module's generated binding mapper into the one mapper that data binding
 * consults.
 */
package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads; it merges the module's mapper and its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.sollelin.module.main.DataBinderMapperImpl());
  }
}
