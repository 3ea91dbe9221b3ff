/*
 * Per-child layout parameters for a flexbox container. On top of the usual margins, they hold
 * order, grow and shrink factors, self alignment, a basis percentage, min and max sizes, and a
 * wrap-before flag. They can be built from another params object, from XML attributes, or from a
 * Parcel, and are read through the FlexItem getters. writeToParcel and the Parcel constructor must
 * handle the same sixteen values in the same order.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexboxLayoutParams extends ViewGroup.MarginLayoutParams implements FlexItem {
    public static final Parcelable.Creator CREATOR = new FlexItemCreator(1);
    /**
     * Defaults to -1, outside the 0 to 1 range that a percentage attribute produces.
     */
    private float flexBasisPercent;
    /**
     * Defaults to 0; shrink defaults to 1.
     */
    private float flexGrow;
    private float flexShrink;
    /**
     * Defaults to -1 in every constructor.
     */
    private int alignSelf;
    /**
     * Both max sizes default to 16777215 (2^24 - 1); the min sizes default to 0.
     */
    private int maxHeight;
    private int maxWidth;
    private int minHeight;
    private int minWidth;
    /**
     * Defaults to 1.
     */
    private int order;
    private boolean wrapBefore;

    /**
     * ViewGroup.LayoutParams copies only width and height from source; every flex field takes its
     * default.
     */
    public FlexboxLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        this.order = 1;
        this.flexGrow = 0.0f;
        this.flexShrink = 1.0f;
        this.alignSelf = -1;
        this.flexBasisPercent = -1.0f;
        this.maxWidth = 16777215;
        this.maxHeight = 16777215;
    }

    /**
     * Copies size and margins from source; the flex fields get their defaults.
     */
    public FlexboxLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
        this.order = 1;
        this.flexGrow = 0.0f;
        this.flexShrink = 1.0f;
        this.alignSelf = -1;
        this.flexBasisPercent = -1.0f;
        this.maxWidth = 16777215;
        this.maxHeight = 16777215;
    }

    /**
     * The defaults are set first and then overwritten, so every flex field ends up equal to the
     * source's.
     */
    public FlexboxLayoutParams(FlexboxLayoutParams source) {
        super(source);
        this.order = 1;
        this.flexGrow = 0.0f;
        this.flexShrink = 1.0f;
        this.alignSelf = -1;
        this.flexBasisPercent = -1.0f;
        this.maxWidth = 16777215;
        this.maxHeight = 16777215;
        this.order = source.order;
        this.flexGrow = source.flexGrow;
        this.flexShrink = source.flexShrink;
        this.alignSelf = source.alignSelf;
        this.flexBasisPercent = source.flexBasisPercent;
        this.minWidth = source.minWidth;
        this.minHeight = source.minHeight;
        this.maxWidth = source.maxWidth;
        this.maxHeight = source.maxHeight;
        this.wrapBefore = source.wrapBefore;
    }

    /**
     * Any flex attribute missing from attrs keeps the same default the other constructors use.
     */
    public FlexboxLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.order = 1;
        this.flexGrow = 0.0f;
        this.flexShrink = 1.0f;
        this.alignSelf = -1;
        this.flexBasisPercent = -1.0f;
        this.maxWidth = 16777215;
        this.maxHeight = 16777215;
        // The indexes below are positions within the FLEXBOX_LAYOUT styleable array, not attribute
        // ids.
        TypedArray attributes = context.obtainStyledAttributes(attrs, FlexboxAttrs.FLEXBOX_LAYOUT);
        this.order = attributes.getInt(8, 1);
        this.flexGrow = attributes.getFloat(2, 0.0f);
        this.flexShrink = attributes.getFloat(3, 1.0f);
        this.alignSelf = attributes.getInt(0, -1);
        // With base 1, a value such as 50% becomes 0.5; without a value the field stays -1.
        this.flexBasisPercent = attributes.getFraction(1, 1, 1, -1.0f);
        // Dimension values are converted to whole pixels for the current display metrics.
        this.minWidth = attributes.getDimensionPixelSize(7, 0);
        this.minHeight = attributes.getDimensionPixelSize(6, 0);
        this.maxWidth = attributes.getDimensionPixelSize(5, 16777215);
        this.maxHeight = attributes.getDimensionPixelSize(4, 16777215);
        this.wrapBefore = attributes.getBoolean(9, false);
        // Returns the TypedArray to its shared pool, so it must not be read after this.
        attributes.recycle();
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The super(0, 0) size is a
     * placeholder that the last two reads overwrite.
     */
    protected FlexboxLayoutParams(Parcel in) {
        super(0, 0);
        this.order = 1;
        this.flexGrow = 0.0f;
        this.flexShrink = 1.0f;
        this.alignSelf = -1;
        this.flexBasisPercent = -1.0f;
        this.maxWidth = 16777215;
        this.maxHeight = 16777215;
        this.order = in.readInt();
        this.flexGrow = in.readFloat();
        this.flexShrink = in.readFloat();
        this.alignSelf = in.readInt();
        this.flexBasisPercent = in.readFloat();
        this.minWidth = in.readInt();
        this.minHeight = in.readInt();
        this.maxWidth = in.readInt();
        this.maxHeight = in.readInt();
        // The flag travels as one byte; any nonzero value means true.
        this.wrapBefore = in.readByte() != 0;
        this.bottomMargin = in.readInt();
        this.leftMargin = in.readInt();
        this.rightMargin = in.readInt();
        this.topMargin = in.readInt();
        this.height = in.readInt();
        this.width = in.readInt();
    }

    @Override
    public final float getFlexBasisPercent() {
        return this.flexBasisPercent;
    }

    @Override
    public final float getFlexGrow() {
        return this.flexGrow;
    }

    @Override
    public final float getFlexShrink() {
        return this.flexShrink;
    }

    @Override
    public final int getAlignSelf() {
        return this.alignSelf;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Returns the layout params' width and height fields, not a measured size.
     */
    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getMarginBottom() {
        return this.bottomMargin;
    }

    @Override
    public final int getMarginLeft() {
        return this.leftMargin;
    }

    @Override
    public final int getMarginRight() {
        return this.rightMargin;
    }

    @Override
    public final int getMarginTop() {
        return this.topMargin;
    }

    @Override
    public final int getMaxHeight() {
        return this.maxHeight;
    }

    @Override
    public final int getMaxWidth() {
        return this.maxWidth;
    }

    @Override
    public final int getMinHeight() {
        return this.minHeight;
    }

    @Override
    public final int getMinWidth() {
        return this.minWidth;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    /**
     * Only the two min sizes have setters here; the other flex fields are fixed once constructed.
     */
    @Override
    public final void setMinHeight(int height) {
        this.minHeight = height;
    }

    @Override
    public final void setMinWidth(int width) {
        this.minWidth = width;
    }

    @Override
    public final boolean isWrapBefore() {
        return this.wrapBefore;
    }

    /**
     * Order: the ten flex fields, then the bottom, left, right and top margins, then height and
     * width.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order);
        dest.writeFloat(this.flexGrow);
        dest.writeFloat(this.flexShrink);
        dest.writeInt(this.alignSelf);
        dest.writeFloat(this.flexBasisPercent);
        dest.writeInt(this.minWidth);
        dest.writeInt(this.minHeight);
        dest.writeInt(this.maxWidth);
        dest.writeInt(this.maxHeight);
        dest.writeByte(this.wrapBefore ? (byte) 1 : 0);
        dest.writeInt(this.bottomMargin);
        dest.writeInt(this.leftMargin);
        dest.writeInt(this.rightMargin);
        dest.writeInt(this.topMargin);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
    }
}
