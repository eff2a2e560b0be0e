package app.di;

import app.util.AmountEntry;
import app.util.CompositeAdapter;

import app.main.MainInjector;

import app.goals.GoalsInjector;

import app.components.ScopeAware;

import app.bindings.GlueModule;

import app.inject.Injectable;

import app.providers.MapFactory;

import com.google.common.collect.A1_2;
import com.google.common.collect.CollectPreconditions;
import com.google.common.collect.d0_2;

public final class ComponentModule implements MainInjector, GoalsInjector, ScopeAware, GlueModule, Injectable {

    public final ComponentModule self = this;

    public final ProviderHolder parent;

    public final ApplicationComponent component;

    public ComponentModule(ApplicationComponent component, ProviderHolder parent) {
        this.component = component;
        this.parent = parent;
    }

    /**
     * Nothing is cached between calls, so each call rebuilds the full flag map and a new adapter.
     */
    public final CompositeAdapter buildModule() {
        // 31 matches the count of keys added below. Keep it in step when entries are added or
        // removed.
        CollectPreconditions.checkNonnegative(31, "expectedSize");
        d0_2 mapBuilder = new d0_2(31);

        Boolean TRUE = Boolean.TRUE;
        // Every key maps to TRUE, so a key's presence is the only information it carries.
        mapBuilder.b("U3.N", TRUE);
        mapBuilder.b("P3.p0", TRUE);
        mapBuilder.b("s4.m", TRUE);
        mapBuilder.b("X3.x", TRUE);
        mapBuilder.b("Y3.Z", TRUE);
        mapBuilder.b("d4.O", TRUE);
        mapBuilder.b("g4.e0", TRUE);
        mapBuilder.b("j4.p", TRUE);
        mapBuilder.b("m4.w", TRUE);
        mapBuilder.b("o4.l", TRUE);
        mapBuilder.b("p4.f", TRUE);
        mapBuilder.b("q4.K", TRUE);
        mapBuilder.b("t4.l", TRUE);
        mapBuilder.b("t4.s", TRUE);
        mapBuilder.b("O3.h", TRUE);
        mapBuilder.b("y4.h", TRUE);
        mapBuilder.b("O3.B", TRUE);
        mapBuilder.b("A4.l", TRUE);
        mapBuilder.b("B4.B", TRUE);
        mapBuilder.b("D4.n", TRUE);
        mapBuilder.b("Q4.d0", TRUE);
        mapBuilder.b("f5.C0", TRUE);
        mapBuilder.b("F4.m", TRUE);
        mapBuilder.b("J4.l", TRUE);
        mapBuilder.b("K4.V", TRUE);
        mapBuilder.b("P4.d", TRUE);
        mapBuilder.b("M4.n", TRUE);
        mapBuilder.b("N4.n", TRUE);
        mapBuilder.b("M3.o", TRUE);
        mapBuilder.b("s4.o", TRUE);
        mapBuilder.b("O4.C", TRUE);

        A1_2 map = mapBuilder.a(true);

        MapFactory mapFactory = new MapFactory(map);

        ProviderHolder depProvider = this.parent;
        ApplicationComponent componentRef = this.component;

        // Uses the component and parent that were captured at construction, not values taken per
        // call.
        AmountEntry amountEntry = new AmountEntry(componentRef, depProvider);

        // 12 is passed through unchanged, alongside the flag map and the amount entry.
        return new CompositeAdapter(12, mapFactory, amountEntry);
    }
}
