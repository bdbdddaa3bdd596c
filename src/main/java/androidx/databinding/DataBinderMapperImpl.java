package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil asks. It holds the app's mapper and, through
 * collectDependencies(), the mappers of the libraries that one names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  public DataBinderMapperImpl() {
    addMapper(new be.weltedex.solucall.DataBinderMapperImpl());
  }
}
