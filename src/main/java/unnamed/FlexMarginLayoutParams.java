/*
 * Margin layout params extended with per-item flex settings (order, grow, shrink, self-alignment,
 * basis percent, min/max sizes, wrap-before), exposed through the FlexItem getters. Instances come
 * from XML attributes, from a plain or margin params source with flex defaults, from another
 * instance with every flex field copied, or from a Parcel. writeToParcel and the Parcel
 * constructor share one field order, so any change must be made to both. CREATOR lets Android
 * rebuild instances from parcels.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.util.AttributeSet;

public final class FlexMarginLayoutParams extends android.view.ViewGroup.MarginLayoutParams implements FlexItem {
    public static final android.os.Parcelable.Creator<FlexMarginLayoutParams> CREATOR;

    private int order;
    private float flexGrow;
    private float flexShrink;
    private int alignSelf;
    private float flexBasisPercent;
    private int minWidth;
    private int minHeight;
    private int maxWidth;
    private int maxHeight;
    private boolean wrapBefore;

    public FlexMarginLayoutParams(final Parcel in) {
        // The 0, 0 passed to super is overwritten by the final height and width reads.
        super(0, 0);
        // As in every constructor, defaults are assigned first and are then replaced by the parcel
        // values, in the same order that writeToParcel emits them.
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
        // wrapBefore travels as one byte, and any non-zero byte reads back as true.
        this.wrapBefore = (in.readByte() != 0);
        this.bottomMargin = in.readInt();
        this.leftMargin = in.readInt();
        this.rightMargin = in.readInt();
        this.topMargin = in.readInt();
        // Height comes before width in the stream, matching writeToParcel.
        this.height = in.readInt();
        this.width = in.readInt();
    }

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
        return this.order;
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

    /**
     * setMinHeight and setMinWidth are the only mutators, so every other flex field is fixed once
     * construction ends.
     */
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
        dest.writeInt(this.order);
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

    public FlexMarginLayoutParams(final Context ctx, final AttributeSet attrs) {
        super(ctx, attrs);
        this.order = 1;
        this.flexGrow = 0.0f;
        this.flexShrink = 1.0f;
        this.alignSelf = -1;
        this.flexBasisPercent = -1.0f;
        this.maxWidth = 16777215;
        this.maxHeight = 16777215;
        // The indices passed to the TypedArray getters are positions in
        // FlexAttributeIds.flexItemAttrs, so reordering that array silently maps attributes to the
        // wrong fields.
        final TypedArray a = ctx.obtainStyledAttributes(attrs, FlexAttributeIds.flexItemAttrs);
        this.order = a.getInt(8, 1);
        this.flexGrow = a.getFloat(2, 0.0f);
        this.flexShrink = a.getFloat(3, 1.0f);
        this.alignSelf = a.getInt(0, -1);
        // With base and parent base both 1, getFraction turns "50%" into 0.5. When the attribute
        // is absent, the -1 default is kept.
        this.flexBasisPercent = a.getFraction(1, 1, 1, -1.0f);
        this.minWidth = a.getDimensionPixelSize(7, 0);
        this.minHeight = a.getDimensionPixelSize(6, 0);
        this.maxWidth = a.getDimensionPixelSize(5, 16777215);
        this.maxHeight = a.getDimensionPixelSize(4, 16777215);
        this.wrapBefore = a.getBoolean(9, false);
        // Recycle only after the last read, because a recycled TypedArray must not be accessed.
        a.recycle();
    }

    public FlexMarginLayoutParams(final android.view.ViewGroup.LayoutParams source) {
        // Only size, and for margin sources also margins, come through the superclass copy; every
        // flex field takes its default.
        super(source);
        this.order = 1;
        this.flexGrow = 0.0f;
        this.flexShrink = 1.0f;
        this.alignSelf = -1;
        this.flexBasisPercent = -1.0f;
        this.maxWidth = 16777215;
        this.maxHeight = 16777215;
    }

    public FlexMarginLayoutParams(final android.view.ViewGroup.MarginLayoutParams source) {
        super(source);
        this.order = 1;
        this.flexGrow = 0.0f;
        this.flexShrink = 1.0f;
        this.alignSelf = -1;
        this.flexBasisPercent = -1.0f;
        this.maxWidth = 16777215;
        this.maxHeight = 16777215;
    }

    public FlexMarginLayoutParams(final FlexMarginLayoutParams source) {
        // super(source) resolves to the MarginLayoutParams overload, which copies margins and
        // size, and the source's flex fields then replace the defaults set below.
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
    
    static {
        // Parcelable creator that produces this class from a Parcel.
        CREATOR = new FlexParcelCreator(3);
    }
}
