/*
 * Holds thirty-one ServiceFactory objects, numbered 0 through 30. Each is created with the root
 * component, this group and its own number. Because every factory gets a reference back to this
 * group, a factory can reach its siblings through the public fields, and all of them share one
 * root component. The group is built eagerly, so every factory exists as soon as the constructor
 * returns.
 */
package app.di;

import app.components.ProviderAware;
import app.inject.Injectable;

public final class ProviderGroup implements ProviderAware, Injectable {

    /**
     * Fields are declared in string order of their names, so provider10 follows provider1, but
     * they are assigned in numeric order below. The suffix always equals the number passed to the
     * factory.
     */
    public final ServiceFactory provider0;
    public final ServiceFactory provider1;
    public final ServiceFactory provider10;
    public final ServiceFactory provider11;
    public final ServiceFactory provider12;
    public final ServiceFactory provider13;
    public final ServiceFactory provider14;
    public final ServiceFactory provider15;
    public final ServiceFactory provider16;
    public final ServiceFactory provider17;
    public final ServiceFactory provider18;
    public final ServiceFactory provider19;
    public final ServiceFactory provider2;
    public final ServiceFactory provider20;
    public final ServiceFactory provider21;
    public final ServiceFactory provider22;
    public final ServiceFactory provider23;
    public final ServiceFactory provider24;
    public final ServiceFactory provider25;
    public final ServiceFactory provider26;
    public final ServiceFactory provider27;
    public final ServiceFactory provider28;
    public final ServiceFactory provider29;
    public final ServiceFactory provider3;
    public final ServiceFactory provider30;
    public final ServiceFactory provider4;
    public final ServiceFactory provider5;
    public final ServiceFactory provider6;
    public final ServiceFactory provider7;
    public final ServiceFactory provider8;
    public final ServiceFactory provider9;

    /**
     * The root component shared by every factory in this group.
     */
    public final ApplicationComponent component;

    public ProviderGroup(ApplicationComponent component, ProviderHolder parentModule) {
        this.component = component;

        // The reference to this reaches each factory before the constructor finishes. A factory
        // must not read higher-numbered sibling fields while it is being constructed: when
        // provider3 is built, provider4 through provider30 are still null.
        this.provider0 = new ServiceFactory(component, this, 0);
        this.provider1 = new ServiceFactory(component, this, 1);
        this.provider2 = new ServiceFactory(component, this, 2);
        this.provider3 = new ServiceFactory(component, this, 3);
        this.provider4 = new ServiceFactory(component, this, 4);
        this.provider5 = new ServiceFactory(component, this, 5);
        this.provider6 = new ServiceFactory(component, this, 6);
        this.provider7 = new ServiceFactory(component, this, 7);
        this.provider8 = new ServiceFactory(component, this, 8);
        this.provider9 = new ServiceFactory(component, this, 9);
        this.provider10 = new ServiceFactory(component, this, 10);
        this.provider11 = new ServiceFactory(component, this, 11);
        this.provider12 = new ServiceFactory(component, this, 12);
        this.provider13 = new ServiceFactory(component, this, 13);
        this.provider14 = new ServiceFactory(component, this, 14);
        this.provider15 = new ServiceFactory(component, this, 15);
        this.provider16 = new ServiceFactory(component, this, 16);
        this.provider17 = new ServiceFactory(component, this, 17);
        this.provider18 = new ServiceFactory(component, this, 18);
        this.provider19 = new ServiceFactory(component, this, 19);
        this.provider20 = new ServiceFactory(component, this, 20);
        this.provider21 = new ServiceFactory(component, this, 21);
        this.provider22 = new ServiceFactory(component, this, 22);
        this.provider23 = new ServiceFactory(component, this, 23);
        this.provider24 = new ServiceFactory(component, this, 24);
        this.provider25 = new ServiceFactory(component, this, 25);
        this.provider26 = new ServiceFactory(component, this, 26);
        this.provider27 = new ServiceFactory(component, this, 27);
        this.provider28 = new ServiceFactory(component, this, 28);
        this.provider29 = new ServiceFactory(component, this, 29);
        this.provider30 = new ServiceFactory(component, this, 30);
    }
}
