/*
 * Keeps a fixed table from integer topic ids to the Java class of the values those topics carry.
 * The table is built once when the class is initialised. getValueClass is the only public way to
 * query it.
 */
package com.teldatro.sdk.api.data;

import com.teldatro.sdk.api.state.SwitchState;

import java.util.HashMap;
import java.util.Map;

public final class TopicTypes {

    private final static TypeRegistry REGISTRY = createRegistry();

    /**
     * Returns null for any topic not in the table, for example 1023 or -1.
     */
    public static Class getValueClass(int topic) {
        return REGISTRY.lookup(topic);
    }

    /**
     * Maps each topic id to the class of the values its messages carry.
     *
     * @return the type registry.
     */
    private static TypeRegistry createRegistry() {
        // Order of registration does not matter. Registering an id twice keeps only the last
        // class, because the map put replaces the earlier entry.
        TypeRegistry typeRegistry = new TypeRegistry();

        typeRegistry.register(1001, SwitchState.class);
        typeRegistry.register(1002, Integer.class);
        typeRegistry.register(1003, SwitchState.class);
        typeRegistry.register(1004, Float.class);
        typeRegistry.register(1019, String.class);
        typeRegistry.register(1020, String.class);
        typeRegistry.register(1005, Float.class);
        typeRegistry.register(1006, Integer.class);
        typeRegistry.register(1007, PtoState.class);
        typeRegistry.register(1008, Double.class);
        typeRegistry.register(1009, Float.class);
        typeRegistry.register(1010, Long.class);
        typeRegistry.register(1011, Float.class);
        typeRegistry.register(1012, Float.class);
        typeRegistry.register(1013, SwitchState.class);
        typeRegistry.register(1014, Integer.class);
        typeRegistry.register(1015, String.class);
        typeRegistry.register(1016, String.class);
        typeRegistry.register(1017, Long.class);
        typeRegistry.register(1018, Integer.class);
        typeRegistry.register(1021, Integer.class);
        typeRegistry.register(1022, Integer.class);

        return typeRegistry;
    }

    /**
     * Raw Map keyed by boxed Integer; the casts back to Class rely on register being the only
     * writer.
     */
    private static class TypeRegistry {
        private Map types = new HashMap();

        /**
         * Returns the class previously registered for the topic, or null if there was none.
         */
        public Class register(int topic, Class clazz) {
            return (Class) types.put(new Integer(topic), clazz);
        }

        public Class lookup(int topic) {
            return (Class) types.get(new Integer(topic));
        }
    }
}
