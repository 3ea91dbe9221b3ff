package unnamed;

/** The activity-retained component's builder of view-model components. */
public interface WidgetComponentSource {

  FactoryOptions createWidgetComponent();
}
