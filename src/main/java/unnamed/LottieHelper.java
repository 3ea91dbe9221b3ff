/*
 * Wraps one object in target, and each method casts it to what it needs. Network-cache methods map
 * a key to a sanitized file name in a cache folder and stream data there. The three-view
 * constructor builds an ArrowPopupView, then picks its side and anchor bounds; the popup methods
 * read or show that view. Other constructors hold work filters, a UserManager, a state store or
 * entry, audio device info, or an immutable list of transcripts.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioDeviceInfo;
import android.net.ConnectivityManager;
import android.os.UserManager;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.PopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;
import com.airbnb.lottie.network.FileExtension;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

public final class LottieHelper {
    public final Object target;

    public static String cacheFileName(String str, FileExtension cacheEntry, boolean z) {
        String str2;
        if (z) {
            str2 = ".temp" + cacheEntry.extension;
        } else {
            str2 = cacheEntry.extension;
        }
        String replaceAll = str.replaceAll("\\W+", "");
        // The 13-character prefix plus at most 242 characters of name and suffix keeps the whole
        // file name within 255 characters; a longer sanitized name is replaced by its hash.
        int maxEntryName = 242 - str2.length();
        if (replaceAll.length() > maxEntryName) {
            replaceAll = shortenWithHash(replaceAll, maxEntryName);
        }
        return "lottie_cache_" + replaceAll + str2;
    }

    /**
     * With MD5 available the result is always 32 lowercase hex characters, whatever i is; only
     * when MD5 is missing is the string cut to its first i characters.
     */
    private static String shortenWithHash(String str, int i) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException unused) {
            return str.substring(0, i);
        }
        // getBytes uses the platform default charset, so the same key must be hashed on a platform
        // with the same default to get the same name.
        byte[] digest = messageDigest.digest(str.getBytes());
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", Byte.valueOf(b)));
        }
        return sb.toString();
    }

    public LottieHelper(Object obj) {
        this.target = obj;
    }

    public LottieHelper(View view, View view2, int i) {
        int i2;
        // The popup is created in the anchor's context and wraps the content view in its own
        // PopupWindow; the side is chosen next, before anchor bounds are computed.
        ArrowPopupView arrowPopupView = new ArrowPopupView(view2.getContext());
        this.target = arrowPopupView;
        arrowPopupView.contentView = view;
        ((ArrowPopupView) arrowPopupView).popup = new PopupWindow((View) arrowPopupView);
        ((ArrowPopupView) arrowPopupView).addView(view);
        // The position passed is 1, which isVerticalPosition accepts, so the popup goes below (2)
        // only when its height is at least the anchor's distance from the window top; for example,
        // an anchor at y=100 with a 150-pixel popup gives 2.
        if (isVerticalPosition(1)) {
            if (isVerticalPosition(1)) {
                int[] anchorLocation = new int[2];
                view2.getLocationInWindow(anchorLocation);
                int popupHeight = getViewHeight((View) arrowPopupView);
                // Measures the anchor if it has not been laid out yet.
                getViewHeight(view2);
                if (popupHeight >= anchorLocation[1]) {
                    i2 = 2;
                } else {
                    i2 = 1;
                }
            } else {
                i2 = 1;
            }
        } else if (!isVerticalPosition(1)) {
            // For horizontal positions the free space is the anchor's x on side 5, or the screen
            // width minus the anchor's width and x otherwise; the popup keeps side 1 only if it
            // fits, else 3.
            int resolveAnchorGravity = resolveAnchorGravity(1, view2);
            int[] anchorLocation = new int[2];
            view2.getLocationInWindow(anchorLocation);
            int popupWidth = getViewWidth((View) arrowPopupView);
            int widthPixels = view2.getResources().getDisplayMetrics().widthPixels;
            int anchorWidth = getViewWidth(view2);
            i2 = 3;
            if (resolveAnchorGravity == 5 ? popupWidth < anchorLocation[0] : popupWidth < widthPixels - anchorWidth - anchorLocation[0]) {
                i2 = 1;
            }
        } else {
            i2 = 1;
        }
        ((ArrowPopupView) arrowPopupView).anchorView = view2;
        ((ArrowPopupView) arrowPopupView).gravity = i2;
        ((ArrowPopupView) arrowPopupView).alignment = 2;
        int[] iArr = ((ArrowPopupView) arrowPopupView).location;
        View view3 = ((ArrowPopupView) arrowPopupView).anchorView;
        // measure(0, 0) passes UNSPECIFIED specs so the measured size is the anchor's natural
        // size, used only when the anchor has not been laid out and its width or height is still
        // 0.
        view3.measure(0, 0);
        view3.getLocationInWindow(iArr);
        int width = view3.getWidth() == 0 ? view3.getMeasuredWidth() : view3.getWidth();
        int height = view3.getHeight() == 0 ? view3.getMeasuredHeight() : view3.getHeight();
        ((ArrowPopupView) arrowPopupView).anchorBounds = new Rect(iArr[0], iArr[1], iArr[0] + width, iArr[1] + height);
        // Side 1 shifts the anchor bounds up by the arrow offset and side 2 shifts them down, so
        // the arrow sits on the anchor's edge; other sides are left unshifted.
        if (i2 == 1) {
            ((ArrowPopupView) arrowPopupView).anchorBounds.top -= ((ArrowPopupView) arrowPopupView).arrowOffset;
            ((ArrowPopupView) arrowPopupView).anchorBounds.bottom -= ((ArrowPopupView) arrowPopupView).arrowOffset;
        } else if (i2 == 2) {
            ((ArrowPopupView) arrowPopupView).anchorBounds.top += ((ArrowPopupView) arrowPopupView).arrowOffset;
            ((ArrowPopupView) arrowPopupView).anchorBounds.bottom += ((ArrowPopupView) arrowPopupView).arrowOffset;
        }
        view = arrowPopupView;
        ((ArrowPopupView) view).arrowPaint.setColor(i);
    }

    public static boolean isVerticalPosition(int i) {
        return i == 1 || i == 2;
    }

    /**
     * Positions 1 and 2 pass through; 3 maps to 5 in left-to-right layout and 6 in right-to-left,
     * 4 the reverse; any other value throws IllegalArgumentException.
     */
    public static int resolveAnchorGravity(int i, View view) {
        int i2;
        int[] anchors = LayoutConstants.ANCHORS;
        boolean z = view.getLayoutDirection() == 1;
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i != 3) {
            if (i == 4) {
                return z ? 5 : 6;
            }
            throw new IllegalArgumentException();
        }
        if (z) {
            i2 = 6;
        } else {
            i2 = 5;
        }
        return i2;
    }

    /**
     * A view not yet laid out reports 0, so it is measured unconstrained and its natural width is
     * used instead.
     */
    private static int getViewWidth(View view) {
        int width = view.getWidth();
        if (width == 0) {
            view.measure(0, 0);
            return view.getMeasuredWidth();
        }
        return width;
    }

    private static int getViewHeight(View view) {
        int height = view.getHeight();
        if (height == 0) {
            view.measure(0, 0);
            return view.getMeasuredHeight();
        }
        return height;
    }

    public static int dpToPx(DisplayMetrics displayMetrics, int i) {
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.625 gives 26.75, truncated to 26.
        return (int) ((i * displayMetrics.density) + 0.5);
    }

    /**
     * Target must be an ActivityHolder; a plain file occupying the folder name is deleted so the
     * directory can be created.
     */
    public final File getCacheDir() {
        File file = new File(((Context) ((ActivityHolder) this.target).context).getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public final File writeCacheFile(String str, InputStream inputStream, FileExtension cacheEntry) throws IOException {
        // The data always goes to the temporary name; the final name from cacheFileName(...,
        // false) is a different file.
        File file = new File(getCacheDir(), cacheFileName(str, cacheEntry, true));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                // The output stream closes before the input stream, and the input is closed even
                // when opening or writing the output throws.
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }

    public LottieHelper() {
        this.target = new HashMap();
    }

    /**
     * A later fetcher under the same key replaces the earlier one in the HashMap.
     */
    public final void putFetcher(String str, Callable callable) {
        ((Map) this.target).put(str, callable);
    }

    public LottieHelper(TargetHolder targetHolder) {
        targetHolder.getClass();
        this.target = targetHolder;
    }

    public LottieHelper(Context context) {
        // Target is the UserManager system service, used only by isUserForeground.
        this.target = (UserManager) context.getSystemService(UserManager.class);
    }

    public final boolean isUserForeground() {
        return ((UserManager) this.target).isUserForeground();
    }

    public LottieHelper(Object obj, byte[] bArr) {
        this.target = obj;
    }

    public LottieHelper(FilterConfig filterConfig) {
        String tag = FilterLog.TAG;
        // The wifi, battery and roaming filters each wrap a constraint tracker; the connectivity
        // service must exist, since getClass() throws on null before the network filter is built.
        List filters = CollectionUtil.mutableListOf(new TaskFilter[]{new WifiFilter((ConstraintTracker) filterConfig.wifi), new BatteryFilter((ConstraintTracker) filterConfig.battery), new RoamingFilter((ConstraintTracker) filterConfig.roaming)});
        Object systemService = ((Context) filterConfig.context).getSystemService("connectivity");
        systemService.getClass();
        filters.add(new NetworkFilter((ConnectivityManager) systemService));
        this.target = filters;
    }

    /**
     * Two passes: keep the filters whose matches accepts the spec, then build one task per kept
     * filter from the spec's constraints. The tasks are combined into one CompositeTask, which is
     * empty when no filter matches.
     */
    public final TaskHandle createFilteredTask(WorkSpec taskRequest) {
        taskRequest.getClass();
        ArrayList arrayList = new ArrayList();
        Iterator it = ((Iterable) this.target).iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((TaskFilter) next).matches(taskRequest)) {
                arrayList.add(next);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtil.capacityFor(arrayList, 10));
        Iterator it2 = arrayList.iterator();
        while (it2.hasNext()) {
            arrayList2.add(((TaskFilter) it2.next()).createTask(taskRequest.constraints));
        }
        TaskHandle[] taskArr = (TaskHandle[]) CollectionUtil.copyOf(arrayList2).toArray(new TaskHandle[0]);
        return TaskFactory.wrap(new CompositeTask(taskArr, 0));
    }

    public final State getState() {
        return ((StateEntry) this.target).state;
    }

    public final View getAnchorView() {
        return ((ArrowPopupView) this.target).anchorView;
    }

    public final void dismissPopup() {
        PopupWindow popupWindow = ((ArrowPopupView) this.target).popup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Only stores the flag; show applies it to the PopupWindow as its outside-touchable setting.
     */
    public final void setOutsideTouchable(boolean z) {
        ((ArrowPopupView) this.target).visible = z;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        ((ArrowPopupView) this.target).setOnClickListener(onClickListener);
    }

    public final void show() {
        // Clipping is disabled so the popup may extend past the screen edge, and the same fade
        // transition serves both enter and exit. The window is placed at the anchor bounds'
        // top-left in window coordinates; any failure is swallowed and the popup stays hidden.
        try {
            ((ArrowPopupView) this.target).popup.setClippingEnabled(false);
            Transition inflateTransition = TransitionInflater.from(((ArrowPopupView) this.target).getContext()).inflateTransition(android.R.transition.fade);
            ((ArrowPopupView) this.target).popup.setEnterTransition(inflateTransition);
            ((ArrowPopupView) this.target).popup.setExitTransition(inflateTransition);
            ((ArrowPopupView) this.target).popup.setBackgroundDrawable(new BitmapDrawable(((ArrowPopupView) this.target).anchorView.getResources(), ""));
            ((ArrowPopupView) this.target).popup.setOutsideTouchable(((ArrowPopupView) this.target).visible);
            ((ArrowPopupView) this.target).popup.showAtLocation(((ArrowPopupView) this.target).anchorView, 0, ((ArrowPopupView) this.target).anchorBounds.left, ((ArrowPopupView) this.target).anchorBounds.top);
        } catch (Throwable unused) {
        }
    }

    public final int getAudioDeviceType() {
        return ((AudioDeviceInfo) this.target).getType();
    }

    public final String getAudioDeviceAddress() {
        return ((AudioDeviceInfo) this.target).getAddress();
    }

    public final String getAudioProductName() {
        return ((AudioDeviceInfo) this.target).getProductName().toString();
    }

    public final LottieHelper forKey(StateKey stateKey) {
        // A key with no stored entry gets a fresh entry with State.DEFAULT; it is not added back
        // into the store's map.
        StateEntry stateEntry = (StateEntry) ((StateStore) this.target).states.get(stateKey);
        if (stateEntry == null) {
            stateEntry = new StateEntry(stateKey, State.DEFAULT);
        }
        return new LottieHelper(stateEntry);
    }

    /**
     * The list must be non-empty, or Guava's checkArgument throws IllegalArgumentException. Every
     * later transcript takes the first one's segmentUuid, so for ids A, B, C all end up A before
     * the list is copied immutably.
     */
    public LottieHelper(List list, byte[] bArr) {
        boolean z = false;
        if (!list.isEmpty()) {
            z = true;
        }
        Preconditions.checkArgument(z);
        for (int i = 1; i < list.size(); i++) {
            ((Transcript) list.get(i)).segmentUuid = ((Transcript) list.get(0)).segmentUuid;
        }
        this.target = ImmutableList.copyOf(list);
    }
}
