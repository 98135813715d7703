/*
 * Holds mutable cursor state for laying out list items: position, direction, remaining space and
 * start and end lines.
 */
package unnamed;

public class LayoutState {
    public int layoutDirection;
    public int itemDirection;
    public int currentPosition;
    public int available;
    public boolean infinite;
    public boolean scrollable;
    public int startLine;
    public int endLine;
    public boolean recycle;

    {
        this.scrollable = true;
        this.startLine = 0;
        this.endLine = 0;
    }

    @Override
    public String toString() {
        // The infinite, scrollable and recycle fields are left out of the text.
        return StringBuilders.newBuilder("LayoutState{mAvailable=").append(this.available).append(", mCurrentPosition=").append(this.currentPosition)
                .append(", mItemDirection=").append(this.itemDirection).append(", mLayoutDirection=").append(this.layoutDirection).append(", mStartLine=")
                .append(this.startLine).append(", mEndLine=").append(this.endLine).append('}').toString();
    }
}
