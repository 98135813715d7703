/*
 * Builds JSON adapters for ordinary classes by walking the declared fields of a class and of each
 * of its superclasses. shouldBindField decides separately, for writing and for reading, which
 * fields take part, using the Excluder's rules. createTransport gives each bound field a name
 * (from JsonName or the FieldNamer), chooses an adapter for it and collects the result in an
 * insertion-ordered map. ReflectiveAdapter then uses that map to read objects key by key and to
 * write them field by field. Alternate names map to the same field and only serve for reading.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Type adapter factory that reflects over the fields of a class.
 */
public final class ReflectiveTypeAdapterFactory implements TransportFactory {
    /**
     * Makes private fields accessible before their values are read or set by reflection.
     */
    public final AccessibilityHelper constructorConstructor2 = AccessibilityHelper.INSTANCE;
    public final ObjectConstructorFactory constructorConstructor;
    public final FieldNamer fieldNamingStrategy;
    public final Excluder excluder;
    public final JsonAdapterFactory jsonAdapterFactory;

    public ReflectiveTypeAdapterFactory(ObjectConstructorFactory constructorConstructor,
                                        FieldNamer fieldNamingStrategy, Excluder excluder,
                                        JsonAdapterFactory jsonAdapterFactory) {
        this.constructorConstructor = constructorConstructor;
        this.fieldNamingStrategy = fieldNamingStrategy;
        this.excluder = excluder;
        this.jsonAdapterFactory = jsonAdapterFactory;
    }

    /**
     * A field binds in the given direction only if its type is neither anonymous nor local, is not
     * excluded by a strategy, and the field is not static, transient or synthetic. It must also
     * pass the JsonExpose check when that check is on, and no exclusion strategy for that
     * direction may skip it.
     */
    public boolean shouldBindField(Field field, boolean serialize) {
        Excluder excluder = this.excluder;
        if (!excluder.isAnonymousOrLocal(field.getType())
                && !excluder.isExcludedByStrategies(field.getType(), serialize)) {
            // static and transient fields are never bound
            if (((field.getModifiers() & (Modifier.TRANSIENT | Modifier.STATIC)) != 0) || field.isSynthetic()) {
                return false;
            }
            // When this flag is set, only fields whose JsonExpose annotation allows this direction
            // bind. For example, deserialize=false leaves the field write-only.
            if (excluder.innerClassSerializationDisabled) {
                JsonExpose annotation = field.getAnnotation(JsonExpose.class);
                if (annotation == null || (serialize ? !annotation.serialize() : !annotation.deserialize())) {
                    return false;
                }
            }
            if (!excluder.isAnonymousOrLocal(field.getType())) {
                List<ExclusionStrategy> strategies = serialize
                        ? excluder.serializationExclusions : excluder.deserializationExclusions;
                if (!strategies.isEmpty()) {
                    // One FieldAttributes is shared by all strategies, and the first strategy that
                    // returns true excludes the field.
                    FieldAttributes fa = new FieldAttributes(field);
                    Iterator<ExclusionStrategy> iterator = strategies.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().shouldSkipField(fa)) {
                            return false;
                        }
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }



    @Override
    public <T> TypeAdapter<T> createTransport(Gson gson, TypeToken<T> type) {
        Class raw = type.rawType;

        // Only primitive types such as int.class fail this test. Returning null means this factory
        // offers no adapter for them.
        if (!Object.class.isAssignableFrom(raw)) {
            return null; // we don't define adapter for primitives
        }

        ObjectConstructor<T> constructor = constructorConstructor.get(type);
        Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
        // An interface gets an adapter with no bound fields, so it is written as {} and every key
        // is skipped on read.
        if (!raw.isInterface()) {
            TypeToken<?> current = type;
            Type declaredType = type.type;
            // Walks up to Object. Each superclass type is resolved against the current type, so a
            // field declared as T in Base<T> resolves to String when current is Base<String>.
            while (raw != Object.class) {
                Field[] fields = raw.getDeclaredFields();
                for (Field field : fields) {
                    // Both directions are checked separately, so a field can end up read-only or
                    // write-only.
                    boolean serialize = shouldBindField(field, true);
                    boolean deserialize = shouldBindField(field, false);
                    if (serialize || deserialize) {
                        constructorConstructor2.makeAccessible(field);
                        Type fieldType = $Gson$Types.resolve(current.type, raw, field.getGenericType());
                        JsonName annotation = field.getAnnotation(JsonName.class);
                        List<String> fieldNames;
                        if (annotation == null) {
                            String name = fieldNamingStrategy.getFieldName(field);
                            fieldNames = Collections.singletonList(name);
                        } else {
                            String name = annotation.value();
                            String[] alternate = annotation.alternate();
                            // The primary name comes first, then the alternates. value "id" with
                            // alternate {"uid","ID"} gives [id, uid, ID].
                            if (alternate.length == 0) {
                                fieldNames = Collections.singletonList(name);
                            } else {
                                fieldNames = new ArrayList<String>(alternate.length + 1);
                                fieldNames.add(name);
                                for (String alias : alternate) {
                                    fieldNames.add(alias);
                                }
                            }
                        }
                        BoundField previous = null;
                        int size = fieldNames.size();
                        for (int i = 0; i < size; ++i) {
                            String name = fieldNames.get(i);
                            // Only the first name is used for writing, so alternate names are
                            // accepted only when reading.
                            if (i != 0) serialize = false;

                            TypeAdapter<?> typeAdapter = null;
                            TypeToken<?> fieldTypeToken = new TypeToken<>(fieldType);
                            Class<?> rawFieldType = fieldTypeToken.rawType;
                            boolean isPrimitive = rawFieldType instanceof Class && ((Class)rawFieldType).isPrimitive();

                            // An adapter from a JsonAdapter annotation takes priority. Otherwise
                            // Gson's adapter for the resolved field type is used.
                            JsonAdapter jsonAdapter = field.getAnnotation(JsonAdapter.class);
                            if (jsonAdapter != null) {
                                typeAdapter = jsonAdapterFactory.create(
                                        constructorConstructor, gson, fieldTypeToken, jsonAdapter);
                            }
                            boolean jsonAdapterPresent = false;
                            if (typeAdapter != null) jsonAdapterPresent = true;
                            if (typeAdapter == null) typeAdapter = gson.getAdapter(fieldTypeToken);

                            BoundField field1 = new ReflectiveField(
                                    this, name, serialize, deserialize, field, jsonAdapterPresent, typeAdapter,
                                    gson, fieldTypeToken, isPrimitive);
                            // put replaces any entry with the same name, and previous keeps the
                            // first one replaced. A clash between two fields, between an alias and
                            // another field, or between a subclass field and a superclass field
                            // therefore throws below.
                            BoundField replaced = result.put(name, field1);

                            if (previous == null) previous = replaced;
                        }
                        if (previous != null) {
                            throw new IllegalArgumentException(declaredType
                                    + " declares multiple JSON fields named " + previous.name);
                        }
                    }
                }
                // Subclass fields are collected before superclass fields, and this order is also
                // the write order.
                current = new TypeToken<>(
                        $Gson$Types.resolve(current.type, raw, raw.getGenericSuperclass()));
                raw = current.rawType;
            }
        }
        return new ReflectiveAdapter<T>(constructor, result);
    }

    public static final class ReflectiveAdapter<T> extends TypeAdapter<T> {
        public final ObjectConstructor<T> valueConstructor;
        public final Map<String, BoundField> boundFields;

        public ReflectiveAdapter(ObjectConstructor<T> valueConstructor,
                               Map<String, BoundField> boundFields) {
            this.valueConstructor = valueConstructor;
            this.boundFields = boundFields;
        }

        @Override
        public T read(JsonReader in) {
            // JSON null yields null without constructing an instance.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            T instance = valueConstructor.construct();

            BoundField field = null;
            try {
                in.beginObject();
                while (in.hasNext()) {
                    String name = in.nextName();
                    field = boundFields.get(name);
                    // Unknown keys and fields that are not read are skipped, so extra keys in the
                    // input are ignored.
                    if (field == null || !field.deserialized) {
                        in.skipValue();
                    } else {
                        field.readField(in, (Object)instance);
                    }
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            in.endObject();
            return instance;
        }

        @Override
        public void write(JsonWriter out, T value) {
            if (value == null) {
                out.nullValue();
                return;
            }

            out.beginObject();
            try {
                for (BoundField boundField1 : boundFields.values()) {
                    // The one-argument writeField decides whether this field's name and value are
                    // emitted for this object.
                    if (!boundField1.writeField(value)) continue;
                    out.name(boundField1.name);
                    boundField1.writeField(out, value);
                }
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
            out.endObject();
        }
    };

    /**
     * Holds a field's JSON name and its two direction flags. Subclasses do the reflective reading
     * and writing.
     */
    public static abstract class BoundField {
        public final String name;
        public final boolean serialized;
        public final boolean deserialized;

        public BoundField(String name, boolean serialized, boolean deserialized) {
            this.name = name;
            this.serialized = serialized;
            this.deserialized = deserialized;
        }

        public abstract boolean writeField(Object value) throws IllegalAccessException;

        public abstract void writeField(JsonWriter writer, Object value)
                throws IllegalAccessException;

        public abstract void readField(JsonReader reader, Object value)
                throws IllegalAccessException;
    }
}
