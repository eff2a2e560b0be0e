package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it joins the app's own mapper, which in turn
 * brings in the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melraria.foodtracker.trackmealpro.DataBinderMapperImpl());
    }
}
