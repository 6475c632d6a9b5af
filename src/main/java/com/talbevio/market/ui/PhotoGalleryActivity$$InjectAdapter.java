/*
 * Dagger 1 binding that builds PhotoGalleryActivity and fills its injected fields. attach resolves
 * bindings for the tracking helper and the scrolling registrant, plus a members-only binding for
 * BaseActivity. getDependencies lists all three as members-injection dependencies, so the graph
 * can link them. get constructs the activity and passes it to injectMembers. injectMembers assigns
 * the two own fields and then the inherited ones through the BaseActivity binding.
 */
package com.talbevio.market.ui;

import com.talbevio.market.BaseActivity;
import com.talbevio.market.utils.ScrollingRegistrant;
import com.talbevio.market.utils.TrackingHelper;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation for {@link PhotoGalleryActivity}.
 */
public final class PhotoGalleryActivity$$InjectAdapter extends Binding<PhotoGalleryActivity>
        implements Provider<PhotoGalleryActivity>, MembersInjector<PhotoGalleryActivity> {
    /**
     * These are null until attach runs, so get and injectMembers depend on linking having finished
     * first.
     */
    private Binding<TrackingHelper> trackingHelper;
    private Binding<ScrollingRegistrant> scrollingRegistrant;
    private Binding<BaseActivity> supertype;

    public PhotoGalleryActivity$$InjectAdapter() {
        super("com.talbevio.market.ui.PhotoGalleryActivity", "members/com.talbevio.market.ui.PhotoGalleryActivity", false, PhotoGalleryActivity.class);
    }

    @java.lang.Override
    public void attach(Linker linker) {
        trackingHelper = (Binding<TrackingHelper>) linker.requestBinding("com.talbevio.market.utils.TrackingHelper", PhotoGalleryActivity.class, getClass().getClassLoader());
        scrollingRegistrant = (Binding<ScrollingRegistrant>) linker.requestBinding("com.talbevio.market.utils.ScrollingRegistrant", PhotoGalleryActivity.class, getClass().getClassLoader());
        // The "members/" key requests only BaseActivity's field injection, not an instance of it.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.talbevio.market.BaseActivity", PhotoGalleryActivity.class, getClass().getClassLoader(), false, true);
    }

    @java.lang.Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Nothing goes into the get set because the activity is made with its no-argument
        // constructor.
        injectMembersBindings.add(trackingHelper);
        injectMembersBindings.add(scrollingRegistrant);
        injectMembersBindings.add(supertype);
    }

    @java.lang.Override
    public PhotoGalleryActivity get() {
        PhotoGalleryActivity result = new PhotoGalleryActivity();
        injectMembers(result);
        return result;
    }

    @java.lang.Override
    public void injectMembers(PhotoGalleryActivity object) {
        object.trackingHelper = trackingHelper.get();
        object.scrollingRegistrant = scrollingRegistrant.get();
        // Superclass fields are injected after the two subclass fields.
        supertype.injectMembers(object);
    }
}
