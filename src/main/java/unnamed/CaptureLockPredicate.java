/*
 * Decides from one capture result whether auto-exposure, autofocus and, when asked, auto white
 * balance have settled enough to capture, and logs all three outcomes under the CXCP tag. Each
 * check reads a control mode first. A mode of 0, the off value in the camera2 constants, passes
 * outright, and a missing mode fails any check that is applied. Otherwise the reported state is
 * tested against lists held by aft. The two constructor flags choose which AF test applies and
 * whether AWB is checked at all.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.util.Log;

import java.util.List;

public final class CaptureLockPredicate implements jwz {
	/**
	 * When false, AWB is not examined and always counts as converged.
	 */
	public final boolean awbLockRequired;
	/**
	 * When true, any AF mode other than 0 is judged by the AF state against aft.b, and the ww.a
	 * mode test is skipped.
	 */
	public final boolean afSensorRequired;

	public CaptureLockPredicate(boolean awbLockRequired, boolean afSensorRequired) {
		this.awbLockRequired = awbLockRequired;
		this.afSensorRequired = afSensorRequired;
	}

	@Override
	public final Object a(Object innerResult) {
        ys result = (ys)innerResult;
        List<Integer> states = aft.a_2;
        boolean isAfCompleted;
        CaptureResult.Key<Integer> key = CaptureResult.CONTROL_AF_MODE;
        result.getClass();
        Object value = result.b(key);

        boolean isreadyForCapture = false;
        if (value != null) {
            int n = (int)value;
            List<Integer> modes = ww.a;
            // AF mode 0 means autofocus is off, so there is nothing to wait for.
            if (n == 0) {
                isAfCompleted = true;
            } else {
                if (afSensorRequired) {
                    List<Integer> sortedFound = aft.b;
                    CaptureResult.Key<Integer> key2 = CaptureResult.CONTROL_AF_STATE;
                    key2.getClass();
                    isAfCompleted = aii.f(result.b(key2), sortedFound);
                } else if (!ww.a(n)) {
                    isAfCompleted = true;
                } else {
                    CaptureResult.Key<Integer> key3 = CaptureResult.CONTROL_AF_STATE;
                    List<Integer> found = aft.a_2;
                    key3.getClass();
                    Object afState = result.b(key3);
                    isAfCompleted = jhl.ae(found, afState);
                }
            }
        } else {
            isAfCompleted = false;
        }

        CaptureResult.Key<Integer> key4 = CaptureResult.CONTROL_AE_MODE;
        key4.getClass();
        Object aeMode = result.b(key4);
        boolean isAeConverged;
        if (aeMode != null) {
        	int n = (int)aeMode;
            List<Integer> modes2 = wv.a;
            if (n == 0) {
                isAeConverged = true;
            } else {
                CaptureResult.Key<Integer> key5 = CaptureResult.CONTROL_AE_STATE;
                key5.getClass();
                Object convergedState = result.b(key5);
                List<Integer> sortedConvergedStates = aft.c;
                boolean isConvergedState = aii.f(convergedState, sortedConvergedStates);
                if (!isConvergedState) {
                    isAeConverged = false;
                } else {
                    isAeConverged = true;
                }
            }
        } else {
            isAeConverged = false;
        }

        CaptureResult.Key<Integer> key6 = CaptureResult.CONTROL_AWB_MODE;
        key6.getClass();
        Object awbModeObj = result.b(key6);
        int awbMode = 0;
        if (awbModeObj != null) {
            awbMode = (int)awbModeObj;
        } 
        List<Integer> awbModes = wy.a;
        boolean isAwbConverged;
        if (awbLockRequired) {
            // With AWB required, a result that lacks the AWB mode cannot pass.
            if (awbModeObj == null) {
                isAwbConverged = false;
            }
        	else {
        		if (awbMode == 0) {
                    isAwbConverged = true;
                } else {
                    CaptureResult.Key<Integer> key7 = CaptureResult.CONTROL_AWB_STATE;
                    key7.getClass();
                    Object awbStateObj = result.b(key7);
                    List<Integer> awbConvergedStates = aft.d;
                    isAwbConverged = aii.f(awbStateObj, awbConvergedStates);
                }
        	}
        } else {
            isAwbConverged = true;
        }

        String output = yt.a(result.a());
        Log.d("CXCP", (new StringBuilder("lock3AForCapture state " + output + ": meetsAeCondition = " + isAeConverged + ", meetsAfCondition = " + isAfCompleted) + ", meetsAwbCondition = " + isAwbConverged));

        // Ready only when all three hold; for example, converged AE and AF with awbLockRequired
        // set and an AWB state outside aft.d returns false.
        if (!isAeConverged || !isAfCompleted || !isAwbConverged) {
        	return isreadyForCapture;
        }
        isreadyForCapture = true;
        return isreadyForCapture;
	}
}
