package androidx.databinding;

/** The merged mapper that DataBindingUtil instantiates; written by the data-binding compiler in a Gradle build. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // This merged mapper holds only the app package's mapper.
        addMapper(new com.zalnorex.chatbot.DataBinderMapperImpl());
    }
}
