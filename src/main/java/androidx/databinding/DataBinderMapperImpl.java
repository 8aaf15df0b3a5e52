package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name: it hands each layout to the app's own
 * mapper, chat.friendsapp.qtalk.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new chat.friendsapp.qtalk.DataBinderMapperImpl());
    }
}
