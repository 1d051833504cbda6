/*
 * Registers one assisted ViewModel factory per keyed class into a Dagger map multibinding, so
 * anything injected with that map can fetch the factory for a requested class. Each abstract
 * method pairs a ClassKey naming a ViewModel type with the matching _AssistedFactory parameter and
 * returns it as AbstractViewModelFactory. Dagger implements every binding itself, so no method
 * body ever runs and the module holds no state. The module contributes 73 entries, and they exist
 * only in a component that includes this module.
 */
package org.valnoria.ldssa.inject;

import com.vikingsen.inject.viewmodel.AbstractViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.valnoria.ldssa.ui.activity.BaseActivityViewModel;
import org.valnoria.ldssa.ui.activity.BaseActivityViewModel_AssistedFactory;
import org.valnoria.ldssa.ui.activity.BookmarkRouterViewModel;
import org.valnoria.ldssa.ui.activity.BookmarkRouterViewModel_AssistedFactory;
import org.valnoria.ldssa.ui.activity.LanguageChangeViewModel;
import org.valnoria.ldssa.ui.activity.LanguageChangeViewModel_AssistedFactory;
import org.valnoria.ldssa.ui.web.AnnotationContentViewModel;
import org.valnoria.ldssa.ui.web.AnnotationContentViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.about.annotationdevinfo.AnnotationDevInfoViewModel;
import org.valnoria.ldssa.ux.about.annotationdevinfo.AnnotationDevInfoViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsViewModel;
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.about.feedback.FeedbackViewModel;
import org.valnoria.ldssa.ux.about.feedback.FeedbackViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.annotations.AnnotationsActivityViewModel;
import org.valnoria.ldssa.ux.annotations.AnnotationsActivityViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.annotations.AnnotationsFragmentViewModel;
import org.valnoria.ldssa.ux.annotations.AnnotationsFragmentViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.annotations.SingleAnnotationViewModel;
import org.valnoria.ldssa.ux.annotations.SingleAnnotationViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsViewModel;
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.annotations.highlight.palette.HighlightPaletteViewModel;
import org.valnoria.ldssa.ux.annotations.highlight.palette.HighlightPaletteViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.annotations.links.LinksViewModel;
import org.valnoria.ldssa.ux.annotations.links.LinksViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.annotations.links.content.LinkContentViewModel;
import org.valnoria.ldssa.ux.annotations.links.content.LinkContentViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.annotations.note.NoteViewModel;
import org.valnoria.ldssa.ux.annotations.note.NoteViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.annotations.notebooks.NotebooksViewModel;
import org.valnoria.ldssa.ux.annotations.notebooks.NotebooksViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.annotations.notebookselection.NotebookSelectionViewModel;
import org.valnoria.ldssa.ux.annotations.notebookselection.NotebookSelectionViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.annotations.notes.NotesViewModel;
import org.valnoria.ldssa.ux.annotations.notes.NotesViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.annotations.tags.TagsViewModel;
import org.valnoria.ldssa.ux.annotations.tags.TagsViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.annotations.tagselection.TagSelectionViewModel;
import org.valnoria.ldssa.ux.annotations.tagselection.TagSelectionViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.catalog.CatalogViewModel;
import org.valnoria.ldssa.ux.catalog.CatalogViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.catalog.browse.CatalogBrowserViewModel;
import org.valnoria.ldssa.ux.catalog.browse.CatalogBrowserViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryViewModel;
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerDirectoryViewModel;
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerDirectoryViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicDirectoryViewModel;
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicDirectoryViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryViewModel;
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.ContentDirectoryActivityViewModel;
import org.valnoria.ldssa.ux.content.ContentDirectoryActivityViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryFragmentViewModel;
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryFragmentViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.directory.topic.ContentTopicDirectoryViewModel;
import org.valnoria.ldssa.ux.content.directory.topic.ContentTopicDirectoryViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.directory.topicsubdirectory.ContentTopicSubdirectoryViewModel;
import org.valnoria.ldssa.ux.content.directory.topicsubdirectory.ContentTopicSubdirectoryViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.item.ContentActivityViewModel;
import org.valnoria.ldssa.ux.content.item.ContentActivityViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.item.pdf.ContentItemPdfViewModel;
import org.valnoria.ldssa.ux.content.item.pdf.ContentItemPdfViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.SideBarViewModel;
import org.valnoria.ldssa.ux.content.item.sidebar.SideBarViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.annotation.SideBarAnnotationViewModel;
import org.valnoria.ldssa.ux.content.item.sidebar.annotation.SideBarAnnotationViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedimage.SidebarAssociatedImageViewModel;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedimage.SidebarAssociatedImageViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedtext.SidebarAssociatedTextViewModel;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedtext.SidebarAssociatedTextViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo.SidebarAssociatedVideoViewModel;
import org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo.SidebarAssociatedVideoViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel;
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SideBarRelatedContentViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SideBarRelatedContentItemViewModel;
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SideBarRelatedContentItemViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SideBarUriContentViewModel;
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SideBarUriContentViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.item.source.ContentSourceModel;
import org.valnoria.ldssa.ux.content.item.source.ContentSourceModel_AssistedFactory;
import org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel;
import org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.currentdownloads.CurrentDownloadsViewModel;
import org.valnoria.ldssa.ux.currentdownloads.CurrentDownloadsViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsViewModel;
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel;
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionsViewModel;
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionsViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaViewModel;
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.language.LanguageInstallProgressDialogViewModel;
import org.valnoria.ldssa.ux.language.LanguageInstallProgressDialogViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.language.LanguageSelectionViewModel;
import org.valnoria.ldssa.ux.language.LanguageSelectionViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel;
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.locations.history.HistoryViewModel;
import org.valnoria.ldssa.ux.locations.history.HistoryViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.locations.screens.ScreensViewModel;
import org.valnoria.ldssa.ux.locations.screens.ScreensViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.search.SearchViewModel;
import org.valnoria.ldssa.ux.search.SearchViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.search.fragments.all.AllSearchViewModel;
import org.valnoria.ldssa.ux.search.fragments.all.AllSearchViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.search.fragments.conference.ConferenceSearchViewModel;
import org.valnoria.ldssa.ux.search.fragments.conference.ConferenceSearchViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.search.fragments.magazines.MagazinesSearchViewModel;
import org.valnoria.ldssa.ux.search.fragments.magazines.MagazinesSearchViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.search.fragments.notes.NotesSearchViewModel;
import org.valnoria.ldssa.ux.search.fragments.notes.NotesSearchViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.search.fragments.other.OtherSearchViewModel;
import org.valnoria.ldssa.ux.search.fragments.other.OtherSearchViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.search.fragments.scriptures.ScripturesSearchViewModel;
import org.valnoria.ldssa.ux.search.fragments.scriptures.ScripturesSearchViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.settings.SettingsActivityViewModel;
import org.valnoria.ldssa.ux.settings.SettingsActivityViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.startup.StartupViewModel;
import org.valnoria.ldssa.ux.startup.StartupViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel;
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel;
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel;
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.studyplans.wizard.reminder.StudyPlanWizardReminderViewModel;
import org.valnoria.ldssa.ux.studyplans.wizard.reminder.StudyPlanWizardReminderViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.studyplans.wizard.schedule.StudyPlanWizardScheduleViewModel;
import org.valnoria.ldssa.ux.studyplans.wizard.schedule.StudyPlanWizardScheduleViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryViewModel;
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeViewModel;
import org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.tips.lists.TipListViewModel;
import org.valnoria.ldssa.ux.tips.lists.TipListViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.tips.pages.TipsPagerViewModel;
import org.valnoria.ldssa.ux.tips.pages.TipsPagerViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.tips.pages.tip.TipViewModel;
import org.valnoria.ldssa.ux.tips.pages.tip.TipViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.video.VideoPlayerViewModel;
import org.valnoria.ldssa.ux.video.VideoPlayerViewModel_AssistedFactory;
import org.valnoria.ldssa.ux.welcome.WelcomeViewModel;
import org.valnoria.ldssa.ux.welcome.WelcomeViewModel_AssistedFactory;

@Module
public abstract class ViewModelInject_AssistModule {
  /**
   * Keeps outside code from creating or subclassing the module, which Dagger never needs to do
   * because every binding here is abstract.
   */
  private ViewModelInject_AssistModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(BaseActivityViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ui_activity_BaseActivityViewModel(BaseActivityViewModel_AssistedFactory
      factory);

  /**
   * The parameter type needs its own binding somewhere in the graph; without one, Dagger reports a
   * missing binding when the component is built, not at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(BookmarkRouterViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ui_activity_BookmarkRouterViewModel(BookmarkRouterViewModel_AssistedFactory
      factory);

  /**
   * Every ClassKey contributed to this map must be unique across all modules of the component; a
   * second LanguageChangeViewModel.class entry anywhere is a duplicate-key build error.
   */
  @Binds
  @IntoMap
  @ClassKey(LanguageChangeViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ui_activity_LanguageChangeViewModel(LanguageChangeViewModel_AssistedFactory
      factory);

  /**
   * Dagger never checks that the keyed class matches what the factory builds, so swapping this key
   * with another entry's key would compile and hand out the wrong factory.
   */
  @Binds
  @IntoMap
  @ClassKey(AnnotationContentViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ui_web_AnnotationContentViewModel(AnnotationContentViewModel_AssistedFactory
      factory);

  /**
   * The return type fixes the map's value type; declaring
   * AnnotationDevInfoViewModel_AssistedFactory as the return type instead would put this entry
   * into a separate map.
   */
  @Binds
  @IntoMap
  @ClassKey(AnnotationDevInfoViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_about_annotationdevinfo_AnnotationDevInfoViewModel(AnnotationDevInfoViewModel_AssistedFactory
      factory);

  /**
   * App code never calls these method names; each name only has to be unique within this class,
   * which embedding the full package path keeps true.
   */
  @Binds
  @IntoMap
  @ClassKey(AppDetailsViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_about_appdetails_AppDetailsViewModel(AppDetailsViewModel_AssistedFactory
      factory);

  @Binds
  @IntoMap
  @ClassKey(FeedbackViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_about_feedback_FeedbackViewModel(FeedbackViewModel_AssistedFactory
      factory);

  /**
   * Keyed apart from AnnotationsFragmentViewModel below, so requests for each class reach a
   * different factory even though the names share a prefix.
   */
  @Binds
  @IntoMap
  @ClassKey(AnnotationsActivityViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_annotations_AnnotationsActivityViewModel(AnnotationsActivityViewModel_AssistedFactory
      factory);

  /**
   * The key is an exact Class object: Map.get with a subclass of AnnotationsFragmentViewModel
   * returns null, so a subclass needs its own entry.
   */
  @Binds
  @IntoMap
  @ClassKey(AnnotationsFragmentViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_annotations_AnnotationsFragmentViewModel(AnnotationsFragmentViewModel_AssistedFactory
      factory);

  /**
   * The map key type is Class<?>, so the key literal would accept any class; only the import ties
   * SingleAnnotationViewModel.class to the intended type.
   */
  @Binds
  @IntoMap
  @ClassKey(SingleAnnotationViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_annotations_SingleAnnotationViewModel(SingleAnnotationViewModel_AssistedFactory
      factory);

  /**
   * No scope annotation sits on this method, so the entry adds no caching of its own; any scope
   * declared on AllAnnotationsViewModel_AssistedFactory decides reuse.
   */
  @Binds
  @IntoMap
  @ClassKey(AllAnnotationsViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_annotations_allannotations_AllAnnotationsViewModel(AllAnnotationsViewModel_AssistedFactory
      factory);

  /**
   * Dagger also exposes these entries as a map of Provider values, which lets a consumer delay
   * creating HighlightPaletteViewModel_AssistedFactory until its key is looked up.
   */
  @Binds
  @IntoMap
  @ClassKey(HighlightPaletteViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_annotations_highlight_palette_HighlightPaletteViewModel(HighlightPaletteViewModel_AssistedFactory
      factory);

  /**
   * Removing this method leaves LinksViewModel.class absent from the map, so Map.get for it
   * returns null and the failure appears only when that lookup runs.
   */
  @Binds
  @IntoMap
  @ClassKey(LinksViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_annotations_links_LinksViewModel(LinksViewModel_AssistedFactory
      factory);

  /**
   * Independent of the LinksViewModel entry above; no entry depends on another, so reordering
   * methods changes no lookup result.
   */
  @Binds
  @IntoMap
  @ClassKey(LinkContentViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_annotations_links_content_LinkContentViewModel(LinkContentViewModel_AssistedFactory
      factory);

  /**
   * Both imports for this pair are required: the ViewModel class supplies the key literal and the
   * factory class supplies the parameter type.
   */
  @Binds
  @IntoMap
  @ClassKey(NoteViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_annotations_note_NoteViewModel(NoteViewModel_AssistedFactory
      factory);

  @Binds
  @IntoMap
  @ClassKey(NotebooksViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_annotations_notebooks_NotebooksViewModel(NotebooksViewModel_AssistedFactory
      factory);

  /**
   * Dagger ignores the parameter name; only its type selects which binding becomes the map value
   * for NotebookSelectionViewModel.class.
   */
  @Binds
  @IntoMap
  @ClassKey(NotebookSelectionViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_annotations_notebookselection_NotebookSelectionViewModel(NotebookSelectionViewModel_AssistedFactory
      factory);

  /**
   * NotesViewModel here and NotesSearchViewModel further down are different keys, so lookups for
   * the two never share a factory.
   */
  @Binds
  @IntoMap
  @ClassKey(NotesViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_annotations_notes_NotesViewModel(NotesViewModel_AssistedFactory
      factory);

  /**
   * A consumer iterating the map sees TagsViewModel.class exactly once, since duplicate keys are
   * rejected at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(TagsViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_annotations_tags_TagsViewModel(TagsViewModel_AssistedFactory
      factory);

  /**
   * A class key needs no instance of TagSelectionViewModel, so building the map never constructs
   * the ViewModel itself; only the factory binding is resolved.
   */
  @Binds
  @IntoMap
  @ClassKey(TagSelectionViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_annotations_tagselection_TagSelectionViewModel(TagSelectionViewModel_AssistedFactory
      factory);

  /**
   * New entries can be added without touching existing ones; this CatalogViewModel binding stays
   * valid as long as its factory type still extends AbstractViewModelFactory.
   */
  @Binds
  @IntoMap
  @ClassKey(CatalogViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_catalog_CatalogViewModel(CatalogViewModel_AssistedFactory
      factory);

  /**
   * The factory binding is reused rather than copied, so injecting
   * CatalogBrowserViewModel_AssistedFactory directly by type elsewhere resolves the same binding
   * the map holds.
   */
  @Binds
  @IntoMap
  @ClassKey(CatalogBrowserViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_catalog_browse_CatalogBrowserViewModel(CatalogBrowserViewModel_AssistedFactory
      factory);

  /**
   * The long method name is ordinary Java and has no runtime effect, because only Dagger refers to
   * this method.
   */
  @Binds
  @IntoMap
  @ClassKey(ConferenceSubdirectoryViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_catalog_conference_conferencesubdirectory_ConferenceSubdirectoryViewModel(ConferenceSubdirectoryViewModel_AssistedFactory
      factory);

  /**
   * Keys compare as Class objects, so same-named classes in different packages would get separate
   * entries, though only one of them could be imported here by simple name.
   */
  @Binds
  @IntoMap
  @ClassKey(SpeakerDirectoryViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_catalog_conference_speakerdirectory_SpeakerDirectoryViewModel(SpeakerDirectoryViewModel_AssistedFactory
      factory);

  /**
   * TopicDirectoryViewModel.class and ContentTopicDirectoryViewModel.class are distinct classes,
   * so each keeps its own entry despite the similar names.
   */
  @Binds
  @IntoMap
  @ClassKey(TopicDirectoryViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_catalog_conference_topicdirectory_TopicDirectoryViewModel(TopicDirectoryViewModel_AssistedFactory
      factory);

  /**
   * Nothing in the module links CatalogDirectoryViewModel to CatalogViewModel; each key resolves
   * independently through the map.
   */
  @Binds
  @IntoMap
  @ClassKey(CatalogDirectoryViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_catalog_directory_CatalogDirectoryViewModel(CatalogDirectoryViewModel_AssistedFactory
      factory);

  /**
   * Keyed apart from ContentDirectoryFragmentViewModel; a component holding this map resolves the
   * two factory bindings separately.
   */
  @Binds
  @IntoMap
  @ClassKey(ContentDirectoryActivityViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_ContentDirectoryActivityViewModel(ContentDirectoryActivityViewModel_AssistedFactory
      factory);

  /**
   * Changing this key to a class no other entry uses would still compile; the lookup for
   * ContentDirectoryFragmentViewModel.class would then simply return null.
   */
  @Binds
  @IntoMap
  @ClassKey(ContentDirectoryFragmentViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_directory_ContentDirectoryFragmentViewModel(ContentDirectoryFragmentViewModel_AssistedFactory
      factory);

  /**
   * Key and binding type both come from imports at the top, so renaming or moving
   * ContentTopicDirectoryViewModel means updating both import lines together.
   */
  @Binds
  @IntoMap
  @ClassKey(ContentTopicDirectoryViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_directory_topic_ContentTopicDirectoryViewModel(ContentTopicDirectoryViewModel_AssistedFactory
      factory);

  /**
   * Dagger validates this entry when the component is compiled, so a broken factory type shows up
   * as a build error rather than as a crash at lookup.
   */
  @Binds
  @IntoMap
  @ClassKey(ContentTopicSubdirectoryViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_directory_topicsubdirectory_ContentTopicSubdirectoryViewModel(ContentTopicSubdirectoryViewModel_AssistedFactory
      factory);

  /**
   * The map value for ContentActivityViewModel.class is typed only as AbstractViewModelFactory; a
   * caller relies on the key to know which ViewModel the factory serves.
   */
  @Binds
  @IntoMap
  @ClassKey(ContentActivityViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_item_ContentActivityViewModel(ContentActivityViewModel_AssistedFactory
      factory);

  /**
   * A lookup with ContentItemPdfViewModel.class returns this factory, and a lookup with
   * ContentItemWebViewModel.class returns the one bound further below, never this one.
   */
  @Binds
  @IntoMap
  @ClassKey(ContentItemPdfViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_item_pdf_ContentItemPdfViewModel(ContentItemPdfViewModel_AssistedFactory
      factory);

  /**
   * Binding SideBarViewModel does not make any other sidebar class available; each of the sidebar
   * entries that follow needs its own method.
   */
  @Binds
  @IntoMap
  @ClassKey(SideBarViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_SideBarViewModel(SideBarViewModel_AssistedFactory
      factory);

  /**
   * The names mix SideBar and Sidebar; keys match exact Class objects, so the spelling only has to
   * agree with the imports.
   */
  @Binds
  @IntoMap
  @ClassKey(SideBarAnnotationViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_annotation_SideBarAnnotationViewModel(SideBarAnnotationViewModel_AssistedFactory
      factory);

  /**
   * Map contributions are additive across modules, so another included module could add more keys
   * to this map without editing this one.
   */
  @Binds
  @IntoMap
  @ClassKey(SidebarAssociatedImageViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_associatedimage_SidebarAssociatedImageViewModel(SidebarAssociatedImageViewModel_AssistedFactory
      factory);

  /**
   * The parameter aliases an existing binding; whatever Dagger provides for
   * SidebarAssociatedTextViewModel_AssistedFactory is exactly what the map yields.
   */
  @Binds
  @IntoMap
  @ClassKey(SidebarAssociatedTextViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_associatedtext_SidebarAssociatedTextViewModel(SidebarAssociatedTextViewModel_AssistedFactory
      factory);

  /**
   * Keyed on SidebarAssociatedVideoViewModel.class, which differs from VideoPlayerViewModel.class
   * near the end, so the two lookups never overlap.
   */
  @Binds
  @IntoMap
  @ClassKey(SidebarAssociatedVideoViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_associatedvideo_SidebarAssociatedVideoViewModel(SidebarAssociatedVideoViewModel_AssistedFactory
      factory);

  /**
   * SideBarRelatedContentViewModel and SideBarRelatedContentItemViewModel share a name prefix but
   * are separate Class keys with separate factories.
   */
  @Binds
  @IntoMap
  @ClassKey(SideBarRelatedContentViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_relatedcontent_SideBarRelatedContentViewModel(SideBarRelatedContentViewModel_AssistedFactory
      factory);

  @Binds
  @IntoMap
  @ClassKey(SideBarRelatedContentItemViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_relatedcontentitem_SideBarRelatedContentItemViewModel(SideBarRelatedContentItemViewModel_AssistedFactory
      factory);

  /**
   * SideBarUriContentViewModel.class is the key; the abstract method never executes, so no logic
   * can be placed here.
   */
  @Binds
  @IntoMap
  @ClassKey(SideBarUriContentViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_item_sidebar_uricontent_SideBarUriContentViewModel(SideBarUriContentViewModel_AssistedFactory
      factory);

  /**
   * ContentSourceModel is keyed in the same way as the other classes; the map puts no naming rule
   * on its key classes.
   */
  @Binds
  @IntoMap
  @ClassKey(ContentSourceModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_item_source_ContentSourceModel(ContentSourceModel_AssistedFactory
      factory);

  /**
   * The key class alone decides whether a lookup returns this factory or the
   * ContentItemPdfViewModel factory above.
   */
  @Binds
  @IntoMap
  @ClassKey(ContentItemWebViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_content_item_web_ContentItemWebViewModel(ContentItemWebViewModel_AssistedFactory
      factory);

  /**
   * CurrentDownloadsViewModel_AssistedFactory and DownloadedMediaViewModel_AssistedFactory, bound
   * below, are distinct bindings keyed by their own classes.
   */
  @Binds
  @IntoMap
  @ClassKey(CurrentDownloadsViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_currentdownloads_CurrentDownloadsViewModel(CurrentDownloadsViewModel_AssistedFactory
      factory);

  /**
   * Three custom collection entries follow in a row; each lookup resolves only the factory for its
   * exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomCollectionsViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_customcollection_collections_CustomCollectionsViewModel(CustomCollectionsViewModel_AssistedFactory
      factory);

  /**
   * The map stores only the factory; no arguments for CustomCollectionDirectoryViewModel are held
   * here, so they must be supplied when the factory is used.
   */
  @Binds
  @IntoMap
  @ClassKey(CustomCollectionDirectoryViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_customcollection_items_CustomCollectionDirectoryViewModel(CustomCollectionDirectoryViewModel_AssistedFactory
      factory);

  /**
   * SelectCustomCollectionsViewModel.class and CustomCollectionsViewModel.class never collide,
   * because keys are whole classes and not name fragments.
   */
  @Binds
  @IntoMap
  @ClassKey(SelectCustomCollectionsViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_customcollection_selectcollection_SelectCustomCollectionsViewModel(SelectCustomCollectionsViewModel_AssistedFactory
      factory);

  /**
   * Method order is only for reading; Dagger builds the map from every method regardless of where
   * this one sits.
   */
  @Binds
  @IntoMap
  @ClassKey(DownloadedMediaViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_downloadedmedia_DownloadedMediaViewModel(DownloadedMediaViewModel_AssistedFactory
      factory);

  /**
   * LanguageInstallProgressDialogViewModel is keyed separately from LanguageSelectionViewModel
   * below and LanguageChangeViewModel near the top.
   */
  @Binds
  @IntoMap
  @ClassKey(LanguageInstallProgressDialogViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_language_LanguageInstallProgressDialogViewModel(LanguageInstallProgressDialogViewModel_AssistedFactory
      factory);

  /**
   * Any bindings that LanguageSelectionViewModel_AssistedFactory itself depends on must also be
   * reachable from the component, since Dagger resolves them while wiring this entry.
   */
  @Binds
  @IntoMap
  @ClassKey(LanguageSelectionViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_language_LanguageSelectionViewModel(LanguageSelectionViewModel_AssistedFactory
      factory);

  /**
   * BookmarksViewModel is a distinct key from BookmarkRouterViewModel near the top, despite the
   * similar names.
   */
  @Binds
  @IntoMap
  @ClassKey(BookmarksViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_locations_bookmarks_BookmarksViewModel(BookmarksViewModel_AssistedFactory
      factory);

  /**
   * HistoryViewModel.class must stay paired with HistoryViewModel_AssistedFactory; a key pointing
   * at some other class would compile without complaint.
   */
  @Binds
  @IntoMap
  @ClassKey(HistoryViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_locations_history_HistoryViewModel(HistoryViewModel_AssistedFactory
      factory);

  /**
   * Bookmarks, history and screens are independent keys; removing one leaves the other two lookups
   * unchanged.
   */
  @Binds
  @IntoMap
  @ClassKey(ScreensViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_locations_screens_ScreensViewModel(ScreensViewModel_AssistedFactory
      factory);

  /**
   * SearchViewModel is keyed separately from the six search fragment classes below, so a lookup
   * for it never returns a fragment factory.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_search_SearchViewModel(SearchViewModel_AssistedFactory
      factory);

  /**
   * First of six search fragment entries; together with SearchViewModel they give the map seven
   * search-related keys.
   */
  @Binds
  @IntoMap
  @ClassKey(AllSearchViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_search_fragments_all_AllSearchViewModel(AllSearchViewModel_AssistedFactory
      factory);

  /**
   * ConferenceSearchViewModel.class is distinct from the catalog conference directory keys above,
   * so each resolves its own factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ConferenceSearchViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_search_fragments_conference_ConferenceSearchViewModel(ConferenceSearchViewModel_AssistedFactory
      factory);

  @Binds
  @IntoMap
  @ClassKey(MagazinesSearchViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_search_fragments_magazines_MagazinesSearchViewModel(MagazinesSearchViewModel_AssistedFactory
      factory);

  /**
   * The NotesSearchViewModel key stands alone; it is not derived from NotesViewModel or from any
   * other entry.
   */
  @Binds
  @IntoMap
  @ClassKey(NotesSearchViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_search_fragments_notes_NotesSearchViewModel(NotesSearchViewModel_AssistedFactory
      factory);

  /**
   * Nothing here limits which classes may be keyed, so another search class would need only one
   * more method in this same form.
   */
  @Binds
  @IntoMap
  @ClassKey(OtherSearchViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_search_fragments_other_OtherSearchViewModel(OtherSearchViewModel_AssistedFactory
      factory);

  /**
   * Worked example: a map built from this module alone holds 73 entries, and
   * get(ScripturesSearchViewModel.class) returns the factory bound here.
   */
  @Binds
  @IntoMap
  @ClassKey(ScripturesSearchViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_search_fragments_scriptures_ScripturesSearchViewModel(ScripturesSearchViewModel_AssistedFactory
      factory);

  /**
   * Even if SettingsActivityViewModel extends BaseActivityViewModel, the map offers no fallback
   * between keys; each lookup must name the exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingsActivityViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_settings_SettingsActivityViewModel(SettingsActivityViewModel_AssistedFactory
      factory);

  /**
   * StartupViewModel gets its factory through the same map as every other key; no entry here is
   * marked as a default or given priority.
   */
  @Binds
  @IntoMap
  @ClassKey(StartupViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_startup_StartupViewModel(StartupViewModel_AssistedFactory
      factory);

  /**
   * StudyPlanItemsViewModel and StudyPlansViewModel are separate keys; a lookup with one never
   * returns the other's factory.
   */
  @Binds
  @IntoMap
  @ClassKey(StudyPlanItemsViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_studyplans_items_StudyPlanItemsViewModel(StudyPlanItemsViewModel_AssistedFactory
      factory);

  /**
   * Removing this entry would still compile here, but every lookup for StudyPlansViewModel.class
   * would then return null.
   */
  @Binds
  @IntoMap
  @ClassKey(StudyPlansViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_studyplans_plans_StudyPlansViewModel(StudyPlansViewModel_AssistedFactory
      factory);

  /**
   * The wizard entry and the four wizard step entries below are five independent keys; binding
   * StudyPlanWizardViewModel provides none of the step factories.
   */
  @Binds
  @IntoMap
  @ClassKey(StudyPlanWizardViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_studyplans_wizard_StudyPlanWizardViewModel(StudyPlanWizardViewModel_AssistedFactory
      factory);

  /**
   * Reminder step key; its factory type must be bound elsewhere in the graph, because this method
   * only aliases it into the map.
   */
  @Binds
  @IntoMap
  @ClassKey(StudyPlanWizardReminderViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_studyplans_wizard_reminder_StudyPlanWizardReminderViewModel(StudyPlanWizardReminderViewModel_AssistedFactory
      factory);

  /**
   * Schedule step key; renaming the method changes nothing, since callers reach the factory
   * through the map and never through the method.
   */
  @Binds
  @IntoMap
  @ClassKey(StudyPlanWizardScheduleViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_studyplans_wizard_schedule_StudyPlanWizardScheduleViewModel(StudyPlanWizardScheduleViewModel_AssistedFactory
      factory);

  /**
   * Summary step key; the key literal and the parameter type must name the same ViewModel, and
   * only this pairing keeps them in step.
   */
  @Binds
  @IntoMap
  @ClassKey(StudyPlanWizardSummaryViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_studyplans_wizard_summary_StudyPlanWizardSummaryViewModel(StudyPlanWizardSummaryViewModel_AssistedFactory
      factory);

  /**
   * Welcome step key; it differs from WelcomeViewModel at the end, so the two welcome lookups
   * return different factories.
   */
  @Binds
  @IntoMap
  @ClassKey(StudyPlanWizardWelcomeViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_studyplans_wizard_welcome_StudyPlanWizardWelcomeViewModel(StudyPlanWizardWelcomeViewModel_AssistedFactory
      factory);

  /**
   * TipListViewModel.class maps to its own factory, separate from the TipsPagerViewModel and
   * TipViewModel entries that follow.
   */
  @Binds
  @IntoMap
  @ClassKey(TipListViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_tips_lists_TipListViewModel(TipListViewModel_AssistedFactory
      factory);

  /**
   * TipViewModel's package lies inside the pager's package, but package nesting has no effect on
   * map keys; each class is keyed on its own.
   */
  @Binds
  @IntoMap
  @ClassKey(TipsPagerViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_tips_pages_TipsPagerViewModel(TipsPagerViewModel_AssistedFactory
      factory);

  /**
   * TipViewModel_AssistedFactory keeps its original binding, so it can also be injected directly
   * by type alongside this map entry.
   */
  @Binds
  @IntoMap
  @ClassKey(TipViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_tips_pages_tip_TipViewModel(TipViewModel_AssistedFactory
      factory);

  /**
   * Entries near the end carry no special weight; Dagger merges all 73 contributions into one map
   * with equal standing.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoPlayerViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_video_VideoPlayerViewModel(VideoPlayerViewModel_AssistedFactory
      factory);

  /**
   * Last entry; a new ViewModel needs one more method in this same three-annotation form plus its
   * two imports, with a key no other contribution uses.
   */
  @Binds
  @IntoMap
  @ClassKey(WelcomeViewModel.class)
  abstract AbstractViewModelFactory bind_org_valnoria_ldssa_ux_welcome_WelcomeViewModel(WelcomeViewModel_AssistedFactory
      factory);
}
