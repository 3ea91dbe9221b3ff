/*
 * Routes each delivered value to one of many handlers, chosen by the case number fixed at
 * construction. Each handler casts the shared target and the value to the types its case expects.
 * The cases cover Intent, configuration and trim-level callbacks, typeface delivery, processing
 * requests and images, output rotation, surface release, and availability and window-area updates
 * for a dual display controller. A case number paired with the wrong target type fails with a
 * ClassCastException when a value arrives, not when the consumer is built.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.graphics.Typeface;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Optional;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.FragmentManager;
import com.google.common.collect.ImmutableList;

public final class TaggedConsumer implements beb {
   /**
    * Selects the switch branch in accept; any value other than 0 to 18 falls to the window-area
    * branch.
    */
   private final int caseId;
   public final Object target;

   public TaggedConsumer(Object target, int caseId) {
      this.caseId = caseId;
      this.target = target;
   }

   @Override
   public final void accept(Object obj) {
      switch(this.caseId) {
      // Cases 0 and 1 ignore the Intent or Configuration itself and only call d on the target's e.
      case 0: {
         Intent data = (Intent)obj;
         ((ai)this.target).e.d();
         return;
      }
      case 1: {
         Configuration config = (Configuration)obj;
         ((ai)this.target).e.d();
         return;
      }
      // Cases 2 to 5 forward to the FragmentManager only while its Y check is true, passing false
      // as the last argument.
      case 2: {
         Configuration config = (Configuration)obj;
         FragmentManager manager = (FragmentManager)this.target;
         if (!manager.Y()) {
            return;
         }

         manager.r(config, false);
         return;
      }
      case 3: {
         Integer level = (Integer)obj;
         FragmentManager manager = (FragmentManager)this.target;
         // 80 is the trim level of a complete memory trim
         if (!manager.Y() || level.intValue() != 80) {
            return;
         }

         manager.u(false);
         return;
      }
      // Cases 4 and 5 hand over field a of the eiu, not the eiu itself.
      case 4: {
         eiu info = (eiu)obj;
         FragmentManager manager = (FragmentManager)this.target;
         if (!manager.Y()) {
            return;
         }

         manager.v(info.a, false);
         return;
      }
      case 5: {
         eiu info = (eiu)obj;
         FragmentManager manager = (FragmentManager)this.target;
         if (!manager.Y()) {
            return;
         }

         manager.A(info.a, false);
         return;
      }
      // Cases 6 to 8 pass the Typeface, together with the target, to a static method on the
      // target's class.
      case 6:
         obj = (Typeface)obj;
         gy.b((gy)this.target, (Typeface)obj);
         return;
      case 7:
         obj = (Typeface)obj;
         he.b((he)this.target, (Typeface)obj);
         return;
      case 8:
         obj = (Typeface)obj;
         AppCompatTextView.k((AppCompatTextView)this.target, (Typeface)obj);
         return;
      case 9: {
         amc request = (amc)obj;
         ((jfr)this.target).o(request);
         return;
      }
      // Calls o before touching the pending slot, then passes bca.x the condition that the slot on
      // b is empty and stores the new request there.
      case 10: {
         amc input = (amc)obj;
         jfr captureNode = (jfr)this.target;
         captureNode.o(input);
         alv pending = (alv)captureNode.b;
         boolean noPendingRequest;
         if (pending.a == null) {
            noPendingRequest = true;
         } else {
            noPendingRequest = false;
         }

         bca.x(noPendingRequest, "Pending request should be null");
         pending.a = input;
         return;
      }
      case 11: {
         ame config = (ame)obj;
         ((jfr)this.target).p(config);
         return;
      }
      // When input.a reports true, input.b is closed at once; otherwise the work is handed to
      // execute on the target's a, so processing may finish after accept returns.
      case 12: {
         ama input = (ama)obj;
         if (input.a.b()) {
            input.b.close();
            return;
         }

         Object node = this.target;
         aly request = new aly(node, input, 0);
         ((amb)node).a.execute(request);
         return;
      }
      // Same as case 12, but the abort is logged and the queued work is an ry built with tag 18.
      case 13: {
         ama input = (ama)obj;
         if (input.a.b()) {
            ajv.f("ProcessingNode", "The postview image is closed due to request aborted");
            input.b.close();
            return;
         }

         Object processingNode = this.target;
         ry runnable = new ry(processingNode, input, 18);
         ((amb)processingNode).a.execute(runnable);
         return;
      }
      // Each output's rotation is b minus the key's e, negated when the key's f is set, then
      // wrapped into 0..359; for example, b 0 and e 90 give -90, which wraps to 270, or 90 when f
      // is set.
      case 14: {
         Object outputs = this.target;
         akv rotationInfo = (akv)obj;
         for (Map.Entry entry : (Set<Map.Entry>)((Map)outputs).entrySet()) {
            int rotation = rotationInfo.b - ((atw)entry.getKey()).e;
            if (((atw)entry.getKey()).f) {
               rotation = -rotation;
            }

            RectF rectF = arg.a_2;
            // normalized into 0..359
            ((atf)entry.getValue()).j((rotation % 360 + 360) % 360, -1);
         }

         return;
      }
      case 15: {
         aku result = (aku)obj;
         ajv.a("SurfaceViewImpl", "Safe to release surface.");
         Object releaser = this.target;
         // A null target skips the release, but the log line above has already been written.
         if (releaser != null) {
            ((SurfaceReleaser)releaser).release();
         }

         return;
      }
      case 16: {
         aku surfaceRequestWillNotComplete = (aku)obj;
         ((axm)this.target).b(surfaceRequestWillNotComplete);
         return;
      }
      case 17: {
         AvailabilityUpdate update = (AvailabilityUpdate)obj;
         ((keo)this.target).j(update);
         return;
      }
      case 18: {
         // Keeps only items passing SwitchPredicate 15, mapped by ItemMapper 17, as an immutable
         // list stored on the controller.
         Optional items = Optional.of((ImmutableList)((AvailabilityUpdate)obj).items.stream().filter(new SwitchPredicate(15)).map(new ItemMapper(17)).collect(ImmutableList.toImmutableList()));
         DualDisplayController controller = (DualDisplayController)this.target;
         controller.availableItems = items;
         SensorAvailability availability;
         int primaryActive = 0;
         // Availability comes from two facts: whether any item survived filtering and whether the
         // controller has a sensor.
         if (((ImmutableList)controller.availableItems.get()).isEmpty()) {
            if (controller.hasSensor) {
               availability = SensorAvailability.UNAVAILABLE_AND_HAS_SENSOR;
            } else {
               availability = SensorAvailability.UNAVAILABLE_AND_NO_SENSOR;
            }

            // An empty list sets itemAvailable to false; a non-empty list sets it to true only if
            // some item is AVAILABLE or ACTIVE, and otherwise leaves it unchanged.
            controller.itemAvailable = Optional.of(Boolean.FALSE);
         } else {
            if (controller.hasSensor) {
               availability = SensorAvailability.AVAILABLE_AND_HAS_SENSOR;
            } else {
               availability = SensorAvailability.AVAILABLE_AND_NO_SENSOR;
            }

            // Sampled before the loop so the later check can see a change in LRU state across this
            // update.
            boolean wasLruActive = controller.isLruActive();
            Object current = controller.availableItems.get();
            int size = ((List)current).size();
            int found = 0;
            for (int index = 0; index < size; index++) {
               AvailabilityItem availabilityChange = (AvailabilityItem)((List)current).get(index);
               ItemState state = availabilityChange.state;
               if (state == ItemState.AVAILABLE || state == ItemState.ACTIVE) {
                  controller.itemAvailable = Optional.of(Boolean.TRUE);
               }

               // Any ACTIVE item of type PRIMARY makes primaryActive 1.
               if (state == ItemState.ACTIVE && availabilityChange.type() == ItemType.PRIMARY) {
                  found = 1;
               }

               AsrEventLogger eventLogger = controller.eventLogger;
               int eventCode;
               // Each item logs one event: code 2 for PRIMARY and 3 otherwise, stored in status as
               // code minus 1, so 1 or 2, with event type 7, and it is also recorded as an
               // IntAction with tag 18.
               if (availabilityChange.type() == ItemType.PRIMARY) {
                  eventCode = 2;
               } else {
                  eventCode = 3;
               }

               ifv builder = SettingsMessage.DEFAULT_INSTANCE.k();
               builder.p();
               SettingsMessage message = (SettingsMessage)builder.b;
               message.status = eventCode - 1;
               message.eventType = 7;
               eventLogger.logEvent(builder);
               eventLogger.record(new IntAction(eventCode, 18));
            }

            if (!wasLruActive && controller.isLruActive() && controller.canStartDualDisplay()) {
               ((GoogleLogger.Api)((GoogleLogger.Api)DualDisplayController.logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/dualdisplay/DualDisplayController", "<init>", 337, "DualDisplayController.java")).log("Start dual display from LRU active.");
               controller.updateDualDisplay(true);
            }

            primaryActive = found;
         }

         MutableLiveData availabilityData = controller.sensorAvailability;
         // Posts only on change; postValue delivers later on the main thread, not at once.
         if (availability != availabilityData.getValue()) {
            availabilityData.postValue(availability);
         }

         MutableLiveData primaryData = controller.primaryActive;
         // The stored Boolean is compared as 0 or 1 with primaryActive, which stays 0 when the
         // filtered list is empty.
         if ((((Boolean)primaryData.getValue()).booleanValue() ? 1 : 0) != primaryActive) {
            primaryData.postValue(primaryActive != 0);
            return;
         }

         return;
      }
      default: {
         List shiftedWindows = (List)obj;
         GoogleLogger logger = DualDisplayController.logger;
         ((GoogleLogger.Api)((GoogleLogger.Api)logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/dualdisplay/DualDisplayController", "updateWindowArea", 610, "DualDisplayController.java")).log("WindowArea updated, size=%d", shiftedWindows.size());
         // Finds the first window area whose a equals bxr.a; if none matches, the handler returns
         // without touching the controller.
         Iterator i = shiftedWindows.iterator();
         bxs area;
         do {
            if (!i.hasNext()) {
               return;
            }

            area = (bxs)i.next();
         } while (!area.a.equals(bxr.a));

         Object owner = this.target;
         Optional windowArea = Optional.of(new LottieHelper(area));
         DualDisplayController controller = (DualDisplayController)owner;
         controller.windowArea = windowArea;
         Object helper = controller.windowArea.get();
         bxt operation = bxt.b;
         // The status of operation bxt.b on that area maps to a ConnectionState, and any status
         // other than d, c or e becomes UNSUPPORTED.
         bxu areaStatus = ((LottieHelper)helper).capabilityFor(operation).f();
         ConnectionState connectionState;
         if (areaStatus.equals(bxu.d)) {
            connectionState = ConnectionState.AVAILABLE;
         } else if (areaStatus.equals(bxu.c)) {
            connectionState = ConnectionState.UNAVAILABLE;
         } else if (areaStatus.equals(bxu.e)) {
            connectionState = ConnectionState.ACTIVE;
         } else {
            connectionState = ConnectionState.UNSUPPORTED;
         }

         MutableLiveData statusData = controller.windowAreaStatus;
         // Checked before setValue so it sees the previous status: only a change from UNSUPPORTED
         // to AVAILABLE calls updateDualDisplay(false).
         if (statusData.getValue() == ConnectionState.UNSUPPORTED && connectionState == ConnectionState.AVAILABLE) {
            controller.updateDualDisplay(false);
         }

         if (!connectionState.equals(statusData.getValue())) {
            // Unlike postValue, setValue applies at once, so the log below reads the new status;
            // LiveData requires this call on the main thread.
            statusData.setValue(connectionState);
         }

         ((GoogleLogger.Api)((GoogleLogger.Api)logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/dualdisplay/DualDisplayController", "updateWindowArea", 615, "DualDisplayController.java")).log("A WindowArea of type TYPE_REAR_FACING is found and the status is %s.", statusData.getValue());
         return;
      }
      }
   }
}
