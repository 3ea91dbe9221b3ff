/*
 * RecyclerView layout params that carry the same flex settings as the margin variant except order,
 * which getOrder always reports as 1. Flex values arrive only through the Parcel constructor or
 * setMinWidth/setMinHeight, while the XML and no-argument constructors leave them at their
 * defaults. The parcel layout omits order, so these parcels are not interchangeable with
 * FlexMarginLayoutParams parcels.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

public final class FlexRecyclerLayoutParams extends RecyclerView.LayoutParams implements FlexItem {
    public static final android.os.Parcelable.Creator<FlexRecyclerLayoutParams> CREATOR;

    /**
     * Every constructor uses the same defaults: grow 0, shrink 1, alignSelf -1, basis -1, min
     * sizes 0 and max sizes 16777215.
     */
    private float flexGrow;
    private float flexShrink;
    private int alignSelf;
    private float flexBasisPercent;
    private int minWidth;
    private int minHeight;
    private int maxWidth;
    private int maxHeight;
    private boolean wrapBefore;

    @Override
    public float getFlexBasisPercent() {
        return this.flexBasisPercent;
    }

    @Override
    public float getFlexGrow() {
        return this.flexGrow;
    }

    @Override
    public float getFlexShrink() {
        return this.flexShrink;
    }

    @Override
    public int getAlignSelf() {
        return this.alignSelf;
    }

    @Override
    public int getHeight() {
        return this.height;
    }

    @Override
    public int getMarginBottom() {
        return this.bottomMargin;
    }

    @Override
    public int getMarginLeft() {
        return this.leftMargin;
    }

    @Override
    public int getMarginRight() {
        return this.rightMargin;
    }

    @Override
    public int getMarginTop() {
        return this.topMargin;
    }

    @Override
    public int getMaxHeight() {
        return this.maxHeight;
    }

    @Override
    public int getMaxWidth() {
        return this.maxWidth;
    }

    @Override
    public int getMinHeight() {
        return this.minHeight;
    }

    @Override
    public int getMinWidth() {
        return this.minWidth;
    }

    @Override
    public int getOrder() {
        // There is no order field here, so every item reports order 1 whatever the XML or parcel
        // content.
        return 1;
    }

    @Override
    public int getWidth() {
        return this.width;
    }

    @Override
    public boolean isWrapBefore() {
        return this.wrapBefore;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void setMinHeight(final int minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public void setMinWidth(final int minWidth) {
        this.minWidth = minWidth;
    }

    @Override
    public void writeToParcel(final android.os.Parcel dest, final int flags) {
        dest.writeFloat(this.flexGrow);
        dest.writeFloat(this.flexShrink);
        dest.writeInt(this.alignSelf);
        dest.writeFloat(this.flexBasisPercent);
        dest.writeInt(this.minWidth);
        dest.writeInt(this.minHeight);
        dest.writeInt(this.maxWidth);
        dest.writeInt(this.maxHeight);
        dest.writeByte(this.wrapBefore ? (byte)1 : (byte)0);
        dest.writeInt(this.bottomMargin);
        dest.writeInt(this.leftMargin);
        dest.writeInt(this.rightMargin);
        dest.writeInt(this.topMargin);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
    }

    public FlexRecyclerLayoutParams(final Context c, final AttributeSet attrs) {
        // Only the superclass reads the XML attributes. No flex attribute is parsed, so the flex
        // fields stay at their defaults.
        super(c, attrs);
        this.flexGrow = 0.0f;
        this.flexShrink = 1.0f;
        this.alignSelf = -1;
        this.flexBasisPercent = -1.0f;
        this.maxWidth = 16777215;
        this.maxHeight = 16777215;
    }

    public FlexRecyclerLayoutParams() {
        // -2 is WRAP_CONTENT for both width and height.
        super(-2, -2);
        this.flexGrow = 0.0f;
        this.flexShrink = 1.0f;
        this.alignSelf = -1;
        this.flexBasisPercent = -1.0f;
        this.maxWidth = 16777215;
        this.maxHeight = 16777215;
    }

    public FlexRecyclerLayoutParams(final Parcel in) {
        // Starts as WRAP_CONTENT with flex defaults, then every value is replaced from the parcel,
        // with width and height read last.
        super(-2, -2);
        this.flexGrow = 0.0f;
        this.flexShrink = 1.0f;
        this.alignSelf = -1;
        this.flexBasisPercent = -1.0f;
        this.maxWidth = 16777215;
        this.maxHeight = 16777215;
        this.flexGrow = in.readFloat();
        this.flexShrink = in.readFloat();
        this.alignSelf = in.readInt();
        this.flexBasisPercent = in.readFloat();
        this.minWidth = in.readInt();
        this.minHeight = in.readInt();
        this.maxWidth = in.readInt();
        this.maxHeight = in.readInt();
        // Any non-zero byte restores wrapBefore as true.
        this.wrapBefore = (in.readByte() != 0);
        this.bottomMargin = in.readInt();
        this.leftMargin = in.readInt();
        this.rightMargin = in.readInt();
        this.topMargin = in.readInt();
        this.height = in.readInt();
        this.width = in.readInt();
    }

    static {
        // Parcelable creator that rebuilds this class from parcels written by writeToParcel.
        CREATOR = new FlexParcelCreator(4);
    }
}
