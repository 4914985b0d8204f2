package androidx.databinding;

/** Generated in every app by the data binding compiler: DataBindingUtil instantiates this class. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obnedor.fillnows.DataBinderMapperImpl());
    }
}
