/*
 * Mutable anchor record. reset clears the position fields and picks layoutFromEnd from the layout
 * manager's state, after which assignCoordinate derives coordinate from that flag and the
 * manager's f, C and c members.
 */
package unnamed;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class AnchorInfo
{
    public int position;
    public int flexLinePosition;
    public int coordinate;
    public int perpendicularCoordinate;
    public boolean layoutFromEnd;
    public boolean valid;
    public boolean assignedFromSavedState;
    public final FlexboxLayoutManager layoutManager;
    
    public AnchorInfo(final FlexboxLayoutManager layoutManager) {
        super();
        this.perpendicularCoordinate = 0;
        this.layoutManager = layoutManager;
    }
    
    public void assignCoordinate() {
        // If K() is true or c is false, coordinate is f.f() when laying out from the end and f.j()
        // otherwise. In the remaining case from-end still takes f.f(), but the start case becomes
        // C minus f.j().
        this.coordinate = (this.layoutManager.K() || !this.layoutManager.c) ? (this.layoutFromEnd ? this.layoutManager.f.f() : this.layoutManager.f.j()) : (this.layoutFromEnd ? this.layoutManager.f.f() : (this.layoutManager.C - this.layoutManager.f.j()));
    }
    
    public void reset() {
        // Both positions go to -1 and coordinate to Integer.MIN_VALUE, while
        // perpendicularCoordinate keeps whatever value it had.
        this.position = -1;
        this.flexLinePosition = -1;
        this.coordinate = Integer.MIN_VALUE;
        this.valid = false;
        this.assignedFromSavedState = false;
        // layoutFromEnd ends up true only when b is 0 and a equals 1 under K(), or when b is 0 and
        // a equals 3 otherwise.
        if (this.layoutManager.K()) {
            if (this.layoutManager.b == 0) {
                this.layoutFromEnd = (this.layoutManager.a == 1);
            }
            else {
                this.layoutFromEnd = false;
            }
        }
        else if (this.layoutManager.b == 0) {
            this.layoutFromEnd = (this.layoutManager.a == 3);
        }
        else {
            this.layoutFromEnd = false;
        }
    }
    
    @Override
    public String toString() {
        return "AnchorInfo{mPosition=" + this.position + ", mFlexLinePosition=" + this.flexLinePosition + ", mCoordinate=" + this.coordinate + ", mPerpendicularCoordinate=" + this.perpendicularCoordinate + ", mLayoutFromEnd=" + this.layoutFromEnd + ", mValid=" + this.valid + ", mAssignedFromSavedState=" + this.assignedFromSavedState + '}';
    }
}
