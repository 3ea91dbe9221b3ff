package com.google.android.odml.image;

import unnamed.ImagePropertiesBuilderImpl;

public abstract class ImageProperties {

    /**
     * Returns a new {@link ImageProperties.Builder}.
     */
    static ImageProperties.Builder builder() {
        // Each call creates a new builder, so separate callers never share builder state.
        return new ImagePropertiesBuilderImpl();
    }

    /**
     * Returns the width of the Image.
     */
    public abstract int getWidth();

    /**
     * Returns the height of the Image.
     */
    public abstract int getHeight();

}
