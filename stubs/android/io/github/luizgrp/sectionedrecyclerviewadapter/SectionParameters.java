// Stand-in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters (the
// SectionedRecyclerViewAdapter library, not served): the layouts of a section's header and items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {
    public final Integer headerResourceId;
    public final Integer itemResourceId;

    private SectionParameters(Builder builder) {
        this.headerResourceId = builder.headerResourceId;
        this.itemResourceId = builder.itemResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Integer headerResourceId;
        private Integer itemResourceId;

        public Builder headerResourceId(int id) {
            this.headerResourceId = id;
            return this;
        }

        public Builder itemResourceId(int id) {
            this.itemResourceId = id;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
