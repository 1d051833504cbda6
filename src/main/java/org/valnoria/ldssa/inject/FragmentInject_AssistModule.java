/*
 * Registers one FragmentInjectFactory for each of 38 fragment classes in a Dagger map multibinding
 * keyed by Class. Anything that injects that map can then find a fragment's factory from its class
 * alone. Every entry follows one pattern. @Binds makes the parameter's concrete type serve as the
 * value without a method body. @IntoMap adds that value to the shared map instead of binding the
 * bare interface. @ClassKey sets the key. Other modules installed in the same component may add
 * entries to the same map, and Dagger merges them into one.
 */
package org.valnoria.ldssa.inject;

import com.vikingsen.inject.fragment.FragmentInjectFactory;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.valnoria.ldssa.ux.annotations.AnnotationsFragment;
import org.valnoria.ldssa.ux.annotations.AnnotationsFragment_InjectFactory;
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsFragment;
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsFragment_InjectFactory;
import org.valnoria.ldssa.ux.annotations.notebooks.NotebooksFragment;
import org.valnoria.ldssa.ux.annotations.notebooks.NotebooksFragment_InjectFactory;
import org.valnoria.ldssa.ux.annotations.tags.TagsFragment;
import org.valnoria.ldssa.ux.annotations.tags.TagsFragment_InjectFactory;
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryFragment;
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryFragment_InjectFactory;
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryFragment;
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryFragment_InjectFactory;
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryFragment;
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryFragment_InjectFactory;
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryFragment;
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryFragment_InjectFactory;
import org.valnoria.ldssa.ux.content.directory.topic.ContentTopicDirectoryFragment;
import org.valnoria.ldssa.ux.content.directory.topic.ContentTopicDirectoryFragment_InjectFactory;
import org.valnoria.ldssa.ux.content.item.pdf.ContentItemPdfFragment;
import org.valnoria.ldssa.ux.content.item.pdf.ContentItemPdfFragment_InjectFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.SideBarFragment;
import org.valnoria.ldssa.ux.content.item.sidebar.SideBarFragment_InjectFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.annotation.SideBarAnnotationFragment;
import org.valnoria.ldssa.ux.content.item.sidebar.annotation.SideBarAnnotationFragment_InjectFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedimage.SidebarAssociatedImageFragment;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedimage.SidebarAssociatedImageFragment_InjectFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedtext.SidebarAssociatedTextFragment;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedtext.SidebarAssociatedTextFragment_InjectFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo.SidebarAssociatedVideoFragment;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo.SidebarAssociatedVideoFragment_InjectFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentFragment;
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentFragment_InjectFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SideBarRelatedContentItemFragment;
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SideBarRelatedContentItemFragment_InjectFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SideBarUriContentFragment;
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SideBarUriContentFragment_InjectFactory;
import org.valnoria.ldssa.ux.content.item.web.ContentItemWebFragment;
import org.valnoria.ldssa.ux.content.item.web.ContentItemWebFragment_InjectFactory;
import org.valnoria.ldssa.ux.language.LanguageInstallProgressDialogFragment;
import org.valnoria.ldssa.ux.language.LanguageInstallProgressDialogFragment_InjectFactory;
import org.valnoria.ldssa.ux.language.LanguageInstallPromptDialogFragment;
import org.valnoria.ldssa.ux.language.LanguageInstallPromptDialogFragment_InjectFactory;
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksFragment;
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksFragment_InjectFactory;
import org.valnoria.ldssa.ux.locations.history.HistoryFragment;
import org.valnoria.ldssa.ux.locations.history.HistoryFragment_InjectFactory;
import org.valnoria.ldssa.ux.locations.screens.ScreensFragment;
import org.valnoria.ldssa.ux.locations.screens.ScreensFragment_InjectFactory;
import org.valnoria.ldssa.ux.search.fragments.all.AllSearchFragment;
import org.valnoria.ldssa.ux.search.fragments.all.AllSearchFragment_InjectFactory;
import org.valnoria.ldssa.ux.search.fragments.conference.ConferenceSearchFragment;
import org.valnoria.ldssa.ux.search.fragments.conference.ConferenceSearchFragment_InjectFactory;
import org.valnoria.ldssa.ux.search.fragments.magazines.MagazinesSearchFragment;
import org.valnoria.ldssa.ux.search.fragments.magazines.MagazinesSearchFragment_InjectFactory;
import org.valnoria.ldssa.ux.search.fragments.notes.NotesSearchFragment;
import org.valnoria.ldssa.ux.search.fragments.notes.NotesSearchFragment_InjectFactory;
import org.valnoria.ldssa.ux.search.fragments.other.OtherSearchFragment;
import org.valnoria.ldssa.ux.search.fragments.other.OtherSearchFragment_InjectFactory;
import org.valnoria.ldssa.ux.search.fragments.scriptures.ScripturesSearchFragment;
import org.valnoria.ldssa.ux.search.fragments.scriptures.ScripturesSearchFragment_InjectFactory;
import org.valnoria.ldssa.ux.search.fragments.suggestions.SearchSuggestionsFragment;
import org.valnoria.ldssa.ux.search.fragments.suggestions.SearchSuggestionsFragment_InjectFactory;
import org.valnoria.ldssa.ux.settings.SettingsFragment;
import org.valnoria.ldssa.ux.settings.SettingsFragment_InjectFactory;
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsFragment;
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsFragment_InjectFactory;
import org.valnoria.ldssa.ux.settings.screens.ScreenSettingsFragment;
import org.valnoria.ldssa.ux.settings.screens.ScreenSettingsFragment_InjectFactory;
import org.valnoria.ldssa.ux.studyplans.wizard.reminder.StudyPlanWizardReminderFragment;
import org.valnoria.ldssa.ux.studyplans.wizard.reminder.StudyPlanWizardReminderFragment_InjectFactory;
import org.valnoria.ldssa.ux.studyplans.wizard.schedule.StudyPlanWizardScheduleFragment;
import org.valnoria.ldssa.ux.studyplans.wizard.schedule.StudyPlanWizardScheduleFragment_InjectFactory;
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryFragment;
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryFragment_InjectFactory;
import org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeFragment;
import org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeFragment_InjectFactory;

@Module
public abstract class FragmentInject_AssistModule {

  /**
   * The private constructor, together with abstract, means no code outside the class can create or
   * subclass an instance. Nothing needs one, since no method here has a body or is ever invoked.
   */
  private FragmentInject_AssistModule() {
  }

    /**
     * The key is a class literal, so the compiler checks that AnnotationsFragment exists, and
     * renaming the class carries through to the key. This entry opens a group of four keyed by
     * classes from the ux.annotations packages.
     */
    @Binds
    @IntoMap
    @ClassKey(AnnotationsFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_annotations_AnnotationsFragment(AnnotationsFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(AllAnnotationsFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_annotations_allannotations_AllAnnotationsFragment(AllAnnotationsFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(NotebooksFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_annotations_notebooks_NotebooksFragment(NotebooksFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(TagsFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_annotations_tags_TagsFragment(TagsFragment_InjectFactory factory);
    /**
     * This starts three catalog entries: two from catalog.conference and one from
     * catalog.directory. If this class key, or any other, is bound a second time here or in
     * another module of the component, Dagger fails the graph with a duplicate map key error.
     */
    @Binds
    @IntoMap
    @ClassKey(SpeakerCatalogSubdirectoryFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_catalog_conference_speakerdirectory_SpeakerCatalogSubdirectoryFragment(SpeakerCatalogSubdirectoryFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(TopicCatalogSubdirectoryFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_catalog_conference_topicdirectory_TopicCatalogSubdirectoryFragment(TopicCatalogSubdirectoryFragment_InjectFactory factory);
    /**
     * Each entry's key and value must stay paired by hand. Pointing this key at another fragment's
     * factory would still compile, because every value shares the FragmentInjectFactory type.
     */
    @Binds
    @IntoMap
    @ClassKey(CatalogDirectoryFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_catalog_directory_CatalogDirectoryFragment(CatalogDirectoryFragment_InjectFactory factory);
    /**
     * The content.directory entry and its topic sub-package entry are two separate keys.
     * Registering one does not make a factory available for the other.
     */
    @Binds
    @IntoMap
    @ClassKey(ContentDirectoryFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_content_directory_ContentDirectoryFragment(ContentDirectoryFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(ContentTopicDirectoryFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_content_directory_topic_ContentTopicDirectoryFragment(ContentTopicDirectoryFragment_InjectFactory factory);
    /**
     * ContentItemPdfFragment and ContentItemWebFragment each get their own key. The eight sidebar
     * entries sit between them only because the methods are sorted by package name; method order
     * has no effect on the map.
     */
    @Binds
    @IntoMap
    @ClassKey(ContentItemPdfFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_content_item_pdf_ContentItemPdfFragment(ContentItemPdfFragment_InjectFactory factory);
    /**
     * This starts eight entries from the content.item.sidebar package tree. Class names mix the
     * SideBar and Sidebar spellings, and each key follows its class literal exactly as written.
     */
    @Binds
    @IntoMap
    @ClassKey(SideBarFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_SideBarFragment(SideBarFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(SideBarAnnotationFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_annotation_SideBarAnnotationFragment(SideBarAnnotationFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(SidebarAssociatedImageFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_associatedimage_SidebarAssociatedImageFragment(SidebarAssociatedImageFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(SidebarAssociatedTextFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_associatedtext_SidebarAssociatedTextFragment(SidebarAssociatedTextFragment_InjectFactory factory);
    /**
     * Like every entry, this one can be removed on its own. A map lookup for the removed class
     * then returns null from Map.get instead of a factory.
     */
    @Binds
    @IntoMap
    @ClassKey(SidebarAssociatedVideoFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_associatedvideo_SidebarAssociatedVideoFragment(SidebarAssociatedVideoFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(SideBarRelatedContentFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_relatedcontent_SideBarRelatedContentFragment(SideBarRelatedContentFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(SideBarRelatedContentItemFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_relatedcontentitem_SideBarRelatedContentItemFragment(SideBarRelatedContentItemFragment_InjectFactory factory);
    /**
     * SideBarUriContentFragment is keyed the same way as the other sidebar classes. Nested package
     * depth plays no part, since the key is the class object itself.
     */
    @Binds
    @IntoMap
    @ClassKey(SideBarUriContentFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_uricontent_SideBarUriContentFragment(SideBarUriContentFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(ContentItemWebFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_content_item_web_ContentItemWebFragment(ContentItemWebFragment_InjectFactory factory);
    /**
     * The two classes from ux.language, whose names end in DialogFragment, are keyed exactly like
     * the rest. This module gives them the same FragmentInjectFactory value type and no separate
     * handling.
     */
    @Binds
    @IntoMap
    @ClassKey(LanguageInstallProgressDialogFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_language_LanguageInstallProgressDialogFragment(LanguageInstallProgressDialogFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(LanguageInstallPromptDialogFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_language_LanguageInstallPromptDialogFragment(LanguageInstallPromptDialogFragment_InjectFactory factory);
    /**
     * This starts three entries from the ux.locations packages: bookmarks, history and screens.
     * Each has its own factory type paired by name.
     */
    @Binds
    @IntoMap
    @ClassKey(BookmarksFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_locations_bookmarks_BookmarksFragment(BookmarksFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(HistoryFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_locations_history_HistoryFragment(HistoryFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(ScreensFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_locations_screens_ScreensFragment(ScreensFragment_InjectFactory factory);
    /**
     * This starts seven entries from ux.search.fragments. A search fragment class added later has
     * no factory in the map until a method like these is written for it.
     */
    @Binds
    @IntoMap
    @ClassKey(AllSearchFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_search_fragments_all_AllSearchFragment(AllSearchFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(ConferenceSearchFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_search_fragments_conference_ConferenceSearchFragment(ConferenceSearchFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(MagazinesSearchFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_search_fragments_magazines_MagazinesSearchFragment(MagazinesSearchFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(NotesSearchFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_search_fragments_notes_NotesSearchFragment(NotesSearchFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(OtherSearchFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_search_fragments_other_OtherSearchFragment(OtherSearchFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(ScripturesSearchFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_search_fragments_scriptures_ScripturesSearchFragment(ScripturesSearchFragment_InjectFactory factory);
    /**
     * SearchSuggestionsFragment closes the search group. Its key is independent of the other
     * search classes, even though they share a parent package.
     */
    @Binds
    @IntoMap
    @ClassKey(SearchSuggestionsFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_search_fragments_suggestions_SearchSuggestionsFragment(SearchSuggestionsFragment_InjectFactory factory);
    /**
     * This starts three settings entries. SettingsFragment and the audio and screens sub-package
     * classes each need their own binding, since the map matches keys by class.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingsFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_settings_SettingsFragment(SettingsFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(AudioSettingsFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_settings_audio_AudioSettingsFragment(AudioSettingsFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(ScreenSettingsFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_settings_screens_ScreenSettingsFragment(ScreenSettingsFragment_InjectFactory factory);
    /**
     * This starts four entries from studyplans.wizard. The alphabetical package order places
     * reminder first and welcome last; that order has no bearing on the map.
     */
    @Binds
    @IntoMap
    @ClassKey(StudyPlanWizardReminderFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_studyplans_wizard_reminder_StudyPlanWizardReminderFragment(StudyPlanWizardReminderFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(StudyPlanWizardScheduleFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_studyplans_wizard_schedule_StudyPlanWizardScheduleFragment(StudyPlanWizardScheduleFragment_InjectFactory factory);
    @Binds
    @IntoMap
    @ClassKey(StudyPlanWizardSummaryFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_studyplans_wizard_summary_StudyPlanWizardSummaryFragment(StudyPlanWizardSummaryFragment_InjectFactory factory);
    /**
     * This is the last entry. Adding a fragment takes imports for both the fragment and its
     * _InjectFactory, plus one method of this three-annotation shape placed anywhere in the class.
     */
    @Binds
    @IntoMap
    @ClassKey(StudyPlanWizardWelcomeFragment.class)
    abstract FragmentInjectFactory bind_org_valnoria_ldssa_ux_studyplans_wizard_welcome_StudyPlanWizardWelcomeFragment(StudyPlanWizardWelcomeFragment_InjectFactory factory);
}
