/*
 * Dagger 1 binding that builds MainActivity and fills its injected fields. The linker calls attach
 * first to resolve one binding per field plus a members-only binding for BaseActivity.
 * getDependencies then reports all eight bindings as members-injection dependencies, so the graph
 * can validate and link them. At run time get constructs the activity and passes it to
 * injectMembers. injectMembers assigns the seven own fields and then delegates to the BaseActivity
 * binding for the inherited fields.
 */
package com.talbevio.market.ui;

import com.talbevio.market.BaseActivity;
import com.talbevio.market.data.model.MetadataModel;
import com.talbevio.market.utils.InstalledThemesManager;
import com.talbevio.market.utils.PlayServiceHelper;
import com.talbevio.market.utils.ThemeEventsHelper;
import com.talbevio.market.utils.ThemeStatusHelper;
import com.talbevio.market.utils.ThemesAccountManager;
import com.talbevio.market.utils.ThemesStatusNotifier;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@link Binding} implementation for {@link MainActivity}.
 */
public final class MainActivity$$InjectAdapter extends Binding<MainActivity>
        implements Provider<MainActivity>, MembersInjector<MainActivity> {
    /**
     * Each of these fields is null until attach runs, so get and injectMembers may only be called
     * after linking.
     */
    private Binding<ThemesAccountManager> accountManager;
    private Binding<PlayServiceHelper> playServiceHelper;
    private Binding<ThemeEventsHelper> eventsHelper;
    private Binding<MetadataModel> metadataModel;
    private Binding<InstalledThemesManager> installedThemesManager;
    private Binding<ThemeStatusHelper> themeStatusHelper;
    private Binding<ThemesStatusNotifier> themesStatusNotifier;
    private Binding<BaseActivity> supertype;

    public MainActivity$$InjectAdapter() {
        // The first key provides the activity itself and the "members/" key covers field injection
        // only; the false argument keeps it from being treated as a singleton.
        super("com.talbevio.market.ui.MainActivity", "members/com.talbevio.market.ui.MainActivity", false, MainActivity.class);
    }

    @java.lang.Override
    public void attach(Linker linker) {
        // Keys are fully qualified class names, and MainActivity is passed as the requester so
        // that a lookup failure can name who needed the binding.
        accountManager = (Binding<ThemesAccountManager>) linker.requestBinding("com.talbevio.market.utils.ThemesAccountManager", MainActivity.class, getClass().getClassLoader());
        playServiceHelper = (Binding<PlayServiceHelper>) linker.requestBinding("com.talbevio.market.utils.PlayServiceHelper", MainActivity.class, getClass().getClassLoader());
        eventsHelper = (Binding<ThemeEventsHelper>) linker.requestBinding("com.talbevio.market.utils.ThemeEventsHelper", MainActivity.class, getClass().getClassLoader());
        metadataModel = (Binding<MetadataModel>) linker.requestBinding("com.talbevio.market.data.model.MetadataModel", MainActivity.class, getClass().getClassLoader());
        installedThemesManager = (Binding<InstalledThemesManager>) linker.requestBinding("com.talbevio.market.utils.InstalledThemesManager", MainActivity.class, getClass().getClassLoader());
        themeStatusHelper = (Binding<ThemeStatusHelper>) linker.requestBinding("com.talbevio.market.utils.ThemeStatusHelper", MainActivity.class, getClass().getClassLoader());
        themesStatusNotifier = (Binding<ThemesStatusNotifier>) linker.requestBinding("com.talbevio.market.utils.ThemesStatusNotifier", MainActivity.class, getClass().getClassLoader());
        // The "members/" key asks only for BaseActivity's field injection, never for a
        // BaseActivity instance, which is all injectMembers needs from it.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.talbevio.market.BaseActivity", MainActivity.class, getClass().getClassLoader(), false, true);
    }

    @java.lang.Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every binding goes into the members set and none into the get set, because MainActivity
        // is built with its no-argument constructor and receives its dependencies through fields.
        injectMembersBindings.add(accountManager);
        injectMembersBindings.add(playServiceHelper);
        injectMembersBindings.add(eventsHelper);
        injectMembersBindings.add(metadataModel);
        injectMembersBindings.add(installedThemesManager);
        injectMembersBindings.add(themeStatusHelper);
        injectMembersBindings.add(themesStatusNotifier);
        injectMembersBindings.add(supertype);
    }

    @java.lang.Override
    public MainActivity get() {
        // A new activity is built on each call, and it is complete only after injectMembers has
        // filled its fields.
        MainActivity result = new MainActivity();
        injectMembers(result);
        return result;
    }

    @java.lang.Override
    public void injectMembers(MainActivity object) {
        // Each get() asks its binding for an instance, so whether fields share objects across
        // activities depends on how those bindings are scoped.
        object.accountManager = accountManager.get();
        object.playServiceHelper = playServiceHelper.get();
        object.eventsHelper = eventsHelper.get();
        object.metadataModel = metadataModel.get();
        object.installedThemesManager = installedThemesManager.get();
        object.themeStatusHelper = themeStatusHelper.get();
        object.themesStatusNotifier = themesStatusNotifier.get();
        // Superclass fields are injected last, after the subclass fields are set.
        supertype.injectMembers(object);
    }
}
