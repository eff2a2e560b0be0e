/*
 * Resolves a TypeReference on demand with the TypeResolver held by a BillingConfig, after
 * adjusting a FragmentAction. invoke takes the type from the source's descriptor, or null when
 * there is none. It copies the parameters twice, once to set that type and once to set the
 * dispatcher's enabled flag, and passes the result to resolve.
 */
package util.types;

import Ab.BillingConfig;

import Db.ResolveOptions;

import app.util.TypeResolver;

import inline.representation.TypeReference;
import inline.representation.ClassDescriptor;

import kotlin.jvm.functions.Function0;

import kotlintype.KotlinType;
import kotlintype.MealViewModel;

public final class RequestAction implements Function0 {

    public RequestAction(BillingConfig owner, TypeReference request, FragmentAction fragmentAction,MealViewModel source, ResolveOptions dispatcher) {

        this.owner = owner;
        this.request = request;
        this.params = fragmentAction;
        this.source = source;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        TypeResolver resolver = (TypeResolver) owner.resolver;

        KotlinType type = null;
        ClassDescriptor classDescriptor = source.getDescriptor();
        if (classDescriptor != null) type = classDescriptor.getType();

        FragmentAction state = FragmentAction.copy(params,null,false,null,type,31);
        // Copies from the first result rather than from params, so this step builds on the copy
        // that already carries the type.
        state = FragmentAction.copy(state, null, dispatcher.isEnabled(), null,null, 59);

        return resolver.resolve(request,state);
    }

    public final BillingConfig owner;
    public final TypeReference request;
    public final FragmentAction params;
    public final MealViewModel source;
    public final ResolveOptions dispatcher;
}
