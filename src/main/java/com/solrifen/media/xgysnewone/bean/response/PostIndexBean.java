package com.solrifen.media.xgysnewone.bean.response;

import java.util.List;

/**
 * Post index answer; only its type entries (id and name) are shown, in PopupAdapter.
 */
public class PostIndexBean {
    /**
     * This is null when the answer has no types.
     */
    private List<Types> types;

    public List<Types> getTypes() {
        return types;
    }

    public void setTypes(List<Types> types) {
        this.types = types;
    }

    /**
     * Static, so the JSON parser can create it without an outer instance.
     */
    public static class Types {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
