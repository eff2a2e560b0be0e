/*
 * Protobuf lite builder for ClientInfo. Its getters and has-checks read straight from the message
 * the builder is currently editing. Each setter first calls copyOnWrite, which makes the builder's
 * instance a private mutable copy, and then writes the header, details, settings or config field
 * through ClientInfo's static setters.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ClientInfoBuilder extends GeneratedMessageLite.Builder implements ClientInfoOrBuilder {
    @Override
    public final boolean hasHeader() {
        return ((ClientInfo) this.instance).hasHeader();
    }

    @Override
    public final boolean hasDetails() {
        return ((ClientInfo) this.instance).hasDetails();
    }

    @Override
    public final ClientHeader getHeader() {
        return ((ClientInfo) this.instance).getHeader();
    }

    @Override
    public final boolean hasSettings() {
        return ((ClientInfo) this.instance).hasSettings();
    }

    @Override
    public final ClientSettings getSettings() {
        return ((ClientInfo) this.instance).getSettings();
    }

    @Override
    public final ItemWithId getDetails() {
        return ((ClientInfo) this.instance).getDetails();
    }

    /**
     * The nested value is built from converters when this method is called, and that built result
     * is stored; it is cast to MealFoodRepositories, so build() must return that type.
     */
    public final void setConfigBuilder(FoodConverters converters) {
        copyOnWrite();
        ClientInfo.setConfig((ClientInfo) this.instance, (MealFoodRepositories) converters.build());
    }

    public final void setDetailsValue(ItemWithId itemWithId) {
        copyOnWrite();
        ClientInfo.setDetails((ClientInfo) this.instance, itemWithId);
    }

    public final void setHeaderValue(ClientHeader clientHeader) {
        copyOnWrite();
        ClientInfo.setHeader((ClientInfo) this.instance, clientHeader);
    }

    public final void setSettingsValue(ClientSettings clientSettings) {
        copyOnWrite();
        ClientInfo.setSettings((ClientInfo) this.instance, clientSettings);
    }

    /**
     * The message passed in becomes the starting instance that the builder copies and edits.
     */
    public ClientInfoBuilder(GeneratedMessageLite generatedMessageLite) {
        super(generatedMessageLite);
    }
}
