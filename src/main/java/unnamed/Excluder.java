/*
 * TypeAdapterFactory that decides per type whether values are skipped when written, read or both,
 * and returns a wrapping adapter only for such types. A type is skipped both ways when it is an
 * anonymous or local non-enum class, or when inner-class serialization is off and it is a
 * non-static member class. Otherwise each direction consults its own list of exclusion strategies.
 * For directions that are not skipped, the wrapper fetches a delegate from
 * gson.getDelegateAdapter, passing this factory and the token.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

public final class Excluder implements TypeAdapterFactory, Cloneable {
    public static final Excluder INSTANCE = new Excluder();

    public boolean innerClassSerializationDisabled;
    public List<ExclusionStrategy> serializationExclusions = Collections.emptyList();
    public List<ExclusionStrategy> deserializationExclusions = Collections.emptyList();

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.a;
        boolean isAnonymousOrLocal = isAnonymousOrLocal(rawType)
                || (this.innerClassSerializationDisabled && rawType.isMemberClass()
                        && !Modifier.isStatic(rawType.getModifiers()));
        boolean skipSerialize = isAnonymousOrLocal || isExcludedByStrategies(rawType, true);
        boolean skipDeserialize = isAnonymousOrLocal || isExcludedByStrategies(rawType, false);
        if (skipSerialize || skipDeserialize) {
            // Skips excluded values and hands the rest to the next matching adapter
            return new TypeAdapter<T>() {
                // Filled on the first read or write that is not skipped and then shared by both
                // directions. It stays null when both directions skip.
                public TypeAdapter<T> delegate;

                @Override
                public T read(JsonReader jsonReader) {
                    if (!skipDeserialize) {
                        TypeAdapter<T> typeAdapter = this.delegate;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getDelegateAdapter(Excluder.this, typeToken);
                            this.delegate = typeAdapter;
                        }
                        return typeAdapter.read(jsonReader);
                    }
                    // A skipped read calls jsonReader.u0() and returns null instead of a value.
                    jsonReader.u0();
                    return null;
                }

                @Override
                public void write(JsonWriter jsonWriter, T value) {
                    if (!skipSerialize) {
                        TypeAdapter<T> typeAdapter = this.delegate;
                        if (typeAdapter == null) {
                            typeAdapter = gson.getDelegateAdapter(Excluder.this, typeToken);
                            this.delegate = typeAdapter;
                        }
                        typeAdapter.write(jsonWriter, value);
                        return;
                    }
                    // A skipped write calls jsonWriter.E() and never looks at value.
                    jsonWriter.E();
                }
            };
        }
        // Null here means this factory offers no adapter for the type.
        return null;
    }

    public final boolean isExcludedByStrategies(Class<?> cls, boolean serialize) {
        // The first strategy returning true decides. An empty list, the default, excludes nothing.
        for (ExclusionStrategy strategy : serialize ? this.serializationExclusions : this.deserializationExclusions) {
            if (strategy.shouldSkipClass(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (Excluder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public Excluder copyWithInnerClassSerializationDisabled() {
        Excluder excluder;
        try {
            // super.clone copies fields shallowly, so the copy shares both strategy lists with
            // this instance. Only the flag is changed, and on the copy alone.
            excluder = (Excluder) super.clone();
        } catch (CloneNotSupportedException e) {
            // Excluder implements Cloneable, so this catch is not expected to run.
            throw new AssertionError(e);
        }
        excluder.innerClassSerializationDisabled = true;
        return excluder;
    }

    public final boolean isAnonymousOrLocal(Class<?> cls) {
        // Enums pass even when anonymous: an enum constant with a body is an anonymous subclass of
        // its enum, and isAssignableFrom is true for it.
        return !Enum.class.isAssignableFrom(cls) && (cls.isAnonymousClass() || cls.isLocalClass());
    }
}
