/*
 * Coroutine body that loads an image Uri into the scan camera screen's image view with Glide.
 * create copies the fragment, Uri and FoodRepository into a new instance for each start, and
 * invoke runs that instance at once with Unit. invokeSuspend never suspends: it builds the request
 * with a ScanImageLoadListener made from the same repository, fragment and Uri, targets the
 * binding's imageView, and returns Unit.
 */
package app.scan.camera;

import coroutines.CoroutineScope;

import android.net.Uri;

import app.ui.binding.ScanCameraBinding;

import app.viewdrag.FoodRepository;

import coroutines.lambda.SuspendLambda;

import coroutines.continuation.Continuation;

import coroutines.intrinsics.CoroutineSingletons;

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.ScanCameraFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScanImageLoader extends SuspendLambda implements Function2 {
    public final ScanCameraFragment fragment;
    public final Uri uri;
    public final FoodRepository target;

    public ScanImageLoader(ScanCameraFragment fragment, Uri uri, FoodRepository target, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.uri = uri;
        this.target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScanImageLoader(this.fragment, this.uri, this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScanImageLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any loading starts.
        ResultKt.throwOnFailure(obj);
        ScanCameraFragment fragment = this.fragment;
        // requireContext throws when the fragment is not attached, so the load can only start
        // while it is.
        com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(fragment.requireContext()).load(this.uri).B(new ScanImageLoadListener(this.target, fragment, this.uri)).k();
        ((com.bumptech.glide.RequestBuilder) requestBuilder.f()).into(((ScanCameraBinding) fragment.getBinding()).imageView);
        return Unit.INSTANCE;
    }
}
