/*
 * create returns null unless the requested raw type is a Map, which lets Gson try other factories.
 * Otherwise it resolves the key and value types, picks their adapters and a constructor for the
 * concrete map, and returns a MapAdapter. read accepts either a JSON object or an array of [key,
 * value] arrays and fails on a repeated key whose earlier value is non-null. write picks between
 * an object and an array of pairs only after every key has been converted.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Adapts a JSON object to a Map: each name becomes a key and each value a map value.
 * With complex map key serialization, maps that have array or object keys are written as a JSON array of entries.
 */
public final class MapTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;
    public final boolean complexMapKeySerialization;

    public MapTypeAdapterFactory(ConstructorConstructor constructorConstructor, boolean complexMapKeySerialization) {
        this.constructorConstructor = constructorConstructor;
        this.complexMapKeySerialization = complexMapKeySerialization;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Type mapType = type.type;
        if(!Map.class.isAssignableFrom(type.rawType)) {
            return null;
        } else {
            // The raw class is needed to walk up to Map's own type arguments; for example a class
            // extending HashMap<String, Integer> resolves to String and Integer.
            Class<?> mapClass = $Gson$Types.getRawType(mapType);
            Type[] keyAndValueTypes;
            // Properties is treated as a map of strings to strings without looking at its
            // supertype.
            if(mapType == Properties.class) {
                keyAndValueTypes = new Type[]{String.class, String.class};
            } else {
                Type mapSupertype = $Gson$Types.getSupertype(mapType, mapClass, Map.class);
                if(mapSupertype instanceof ParameterizedType) {
                    keyAndValueTypes = ((ParameterizedType) mapSupertype).getActualTypeArguments();
                } else {
                    // A raw Map, or one whose Map supertype has no type arguments, falls back to
                    // Object keys and values.
                    keyAndValueTypes = new Type[]{Object.class, Object.class};
                }
            }

            Type keyType = keyAndValueTypes[0];
            // Boolean keys use the string-valued boolean adapter because JSON names are strings;
            // for example the name "true" reads back as Boolean.TRUE.
            TypeAdapter<?> keyAdapter = keyType != Boolean.TYPE && keyType != Boolean.class ? gson.getAdapter(new TypeToken<>(keyType)) : TypeAdapters.BOOLEAN_AS_STRING;
            TypeAdapter<?> valueAdapter = gson.getAdapter(new TypeToken<>(keyAndValueTypes[1]));
            ObjectConstructor<T> constructor = this.constructorConstructor.get(type);
            MapAdapter result = new MapAdapter(gson, keyAndValueTypes[0], keyAdapter, keyAndValueTypes[1], valueAdapter, constructor);
            return result;
        }
    }

    /**
     * Inner class, so write reads the enclosing factory's complexMapKeySerialization flag.
     */
    public final class MapAdapter<K, V> extends TypeAdapter<Map<K, V>> {
        public final TypeAdapter<K> keyAdapter;
        public final TypeAdapter<V> valueAdapter;
        public final ObjectConstructor<? extends Map<K, V>> constructor;

        public MapAdapter(Gson context, Type keyType, TypeAdapter<K> keyAdapter, Type valueType, TypeAdapter<V> valueAdapter, ObjectConstructor<? extends Map<K, V>> constructor) {
            this.keyAdapter = new TypeAdapterRuntimeTypeWrapper<>(context, keyAdapter, keyType);
            this.valueAdapter = new TypeAdapterRuntimeTypeWrapper<>(context, valueAdapter, valueType);
            this.constructor = constructor;
        }

        @Override
        public Map<K, V> read(JsonReader in) {
            JsonToken peek = in.peek();
            // A JSON null reads as a null map, not an empty one.
            if(peek == JsonToken.NULL) {
                in.nextNull();
                return null;
            } else {
                Map<K, V> result = (Map)this.constructor.construct();
                K key;
                V value;
                // Array form: each element is itself a [key, value] array, so [[1,"a"],[2,"b"]]
                // gives {1=a, 2=b}; an inner array with extra elements fails at endArray.
                if(peek == JsonToken.BEGIN_ARRAY) {
                    in.beginArray();

                    while(in.hasNext()) {
                        in.beginArray();
                        key = (K) this.keyAdapter.read(in);
                        value = (V) this.valueAdapter.read(in);
                        V replaced = result.put(key, value);
                        // put returns the earlier value, so a repeated key whose earlier value was
                        // non-null aborts the read with JsonSyntaxException.
                        if(replaced != null) {
                            throw new JsonSyntaxException("duplicate key: " + key);
                        }

                        in.endArray();
                    }

                    in.endArray();
                } else {
                    // Object form: each name is read by the key adapter, so {"1":"a"} with Integer
                    // keys gives {1=a}.
                    in.beginObject();

                    while(in.hasNext()) {
                        // promote the next name so the key adapter can read it as a value
                        if(in instanceof JsonTreeReader) {
                            ((JsonTreeReader)in).expect(JsonToken.NAME);
                            // Tree readers: the next entry comes from the iterator on top of the
                            // stack, and its value is pushed before its key so the key is on top
                            // and read first.
                            Map.Entry<?, ?> entry = (Map.Entry)((Iterator)((JsonTreeReader)in).peekStack()).next();
                            ((JsonTreeReader)in).push(entry.getValue());
                            ((JsonTreeReader)in).push(new JsonPrimitive((String)entry.getKey()));
                        } else {
                            // Streaming readers: peeked is computed when still 0, then each of the
                            // three accepted codes is replaced by another code; any other code
                            // fails with the actual token and its location.
                            int count = in.peeked;
                            if(count == 0) {
                                count = in.doPeek();
                            }

                            if(count == 13) {
                                in.peeked = 9;
                            } else if(count == 12) {
                                in.peeked = 8;
                            } else {
                                if(count != 14) {
                                    throw new IllegalStateException(StringBuilders.of("Expected a name but was ").append(in.peek())
                                            .append(in.locationString()).toString());
                                }

                                in.peeked = 10;
                            }
                        }

                        key = (K) this.keyAdapter.read(in);
                        value = (V) this.valueAdapter.read(in);
                        V replaced = result.put(key, value);
                        if(replaced != null) {
                            throw new JsonSyntaxException("duplicate key: " + key);
                        }
                    }

                    in.endObject();
                }

                return result;
            }
        }

        @Override
        public void write(JsonWriter out, Map<K, V> map) {
            // A null map writes JSON null.
            if(map == null) {
                out.nullValue();
            } else if(!complexMapKeySerialization) {
                out.beginObject();

                for(Map.Entry<K, V> entry : map.entrySet()) {
                    out.name(String.valueOf(entry.getKey()));
                    this.valueAdapter.write(out, entry.getValue());
                }

                out.endObject();
            } else {
                // Complex mode converts every key to a JsonElement first; keys and values go into
                // two lists in entry order, so index i pairs them.
                List<JsonElement> keys = new ArrayList<>(map.size());
                List<V> values = new ArrayList<>(map.size());
                boolean complexKeyPresent = false;

                int size;
                int i;
                for(Map.Entry<K, V> entry : map.entrySet()) {
                    K key = entry.getKey();
                    TypeAdapter<K> keyAdapter = this.keyAdapter;
                    JsonElement keyElement;
                    try {
                        // keeps the IOException handler valid
                        if(false) {
                            throw (IOException) null;
                        }
                        JsonTreeWriter keyTree = new JsonTreeWriter();
                        keyAdapter.write(keyTree, key);
                        // After writing one key the writer's stack must be empty, meaning the key
                        // adapter closed every array and object it opened.
                        if(!keyTree.stack.isEmpty()) {
                            throw new IllegalStateException("Expected one JSON element but was " + keyTree.stack);
                        }

                        keyElement = keyTree.product;
                    } catch (IOException e) {
                        // An IOException from the key adapter is rethrown unchecked as
                        // JsonIOException.
                        throw new JsonIOException(e);
                    }

                    keys.add(keyElement);
                    values.add(entry.getValue());
                    // A single array or object key switches the whole map to the array-of-pairs
                    // form.
                    complexKeyPresent |= keyElement instanceof JsonArray || keyElement instanceof JsonObject;
                }

                // Example: a key whose adapter writes {"x":1} with value "a" gives
                // [[{"x":1},"a"]].
                if(complexKeyPresent) {
                    out.beginArray();
                    size = keys.size();

                    for(i = 0; i < size; ++i) {
                        out.beginArray();
                        JsonElement keyElement = keys.get(i);
                        TypeAdapters.JSON_ELEMENT.write(out, keyElement);
                        this.valueAdapter.write(out, values.get(i));
                        out.endArray();
                    }

                    out.endArray();
                } else {
                    // No complex keys: an object is written, with each primitive or null key
                    // turned back into a name.
                    out.beginObject();
                    size = keys.size();

                    for(i = 0; i < size; ++i) {
                        JsonElement keyElement = keys.get(i);
                        String keyString;
                        if(keyElement instanceof JsonPrimitive) {
                            JsonPrimitive primitive = keyElement.getAsJsonPrimitive();
                            Object value = primitive.value;
                            // Numbers use their string form, so key 2 gives "2"; booleans give
                            // "true" or "false"; strings are used as they are.
                            if(value instanceof Number) {
                                keyString = String.valueOf(primitive.getAsNumber());
                            } else if(value instanceof Boolean) {
                                keyString = Boolean.toString(primitive.getAsBoolean());
                            } else {
                                if(!(value instanceof String)) {
                                    throw new AssertionError();
                                }

                                keyString = primitive.getAsString();
                            }
                        } else {
                            if(!(keyElement instanceof JsonNull)) {
                                throw new AssertionError();
                            }

                            // A JsonNull key becomes the name "null".
                            keyString = "null";
                        }

                        out.name(keyString);
                        this.valueAdapter.write(out, values.get(i));
                    }

                    out.endObject();
                }
            }

        }
    }
}
