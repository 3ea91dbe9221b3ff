/*
 * Binds the sound events of a SoundEventRecyclerView to chip rows. Both the count and the items
 * come from that view, so the two must agree. A SoundEvent with a positive titleRes gets its
 * localized title, its color on text, stroke and icon, and a ClickHandler (kind 6). Any other
 * event's chip is hidden.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.soundevents.SoundEventRecyclerView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipDrawable;

public final class SoundEventAdapter extends RecyclerView.Adapter {
    public final SoundEventRecyclerView recyclerView;

    public SoundEventAdapter(SoundEventRecyclerView soundEventRecyclerView) {
        this.recyclerView = soundEventRecyclerView;
    }

    @Override
    public final int getItemCount() {
        return this.recyclerView.getItemCount();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The false argument leaves attaching the inflated row to the RecyclerView.
        return new SoundEventViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(2131624190, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SoundEventViewHolder soundEventViewHolder = (SoundEventViewHolder) viewHolder;
        Chip chip = (Chip) soundEventViewHolder.label;
        Context context = chip.getContext();
        // Position i indexes the view's item list, which must hold at least getItemCount()
        // entries.
        SoundEvent soundEvent = (SoundEvent) this.recyclerView.getItems().get(i);
        int titleRes = soundEvent.titleRes;
        // A titleRes of zero or less hides the chip (visibility 8, View.GONE), so it takes no
        // space.
        if (titleRes > 0) {
            chip.setVisibility(0);
            chip.setText(LanguageLocaleUtils.getLocalizedString(context, titleRes));
            int color = soundEvent.color;
            chip.setTextColor(color);
            ColorStateList textColor = ColorStateList.valueOf(color);
            ChipDrawable chipDrawable = (ChipDrawable) chip.getChipDrawable();
            if (chipDrawable != null) {
                chipDrawable.setChipStrokeColor(textColor);
            }
            ChipDrawable unusedDrawable = (ChipDrawable) chip.getChipDrawable();
            chip.refreshDrawableState();
            ColorStateList iconTint = ColorStateList.valueOf(color);
            ChipDrawable chipDrawable2 = (ChipDrawable) chip.getChipDrawable();
            if (chipDrawable2 != null) {
                chipDrawable2.setChipIconTint(iconTint);
            }
            // One handler serves both chip and row, so a tap on either acts the same.
            ClickHandler clickHandler = new ClickHandler(this, soundEvent, 6, null);
            chip.setOnClickListener(clickHandler);
            soundEventViewHolder.itemView.setOnClickListener(clickHandler);
            return;
        }
        chip.setVisibility(8);
    }
}
