/*
 * Turns a layout resource ID plus an inflated root view into the matching binding object for the
 * 58 layouts listed here. It also answers two reverse questions: which layout a tag string names,
 * and which property name a binding ID stands for. getDataBinder first turns the resource ID into
 * a dense internal ID from 1 to 58 through INTERNAL_LAYOUT_ID_LOOKUP and requires the root view to
 * carry a tag. It then picks one of two switch methods by grouping internal IDs in buckets of 50,
 * and the chosen method checks that the tag string names the same layout before constructing the
 * binding class. getLayoutId and convertBrIdToString read two static tables held in nested
 * classes, and collectDependencies returns three further mapper instances.
 */
package org.valnoria.ldssa;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.valnoria.ldssa.databinding.ActivityHighlightPaletteBindingImpl;
import org.valnoria.ldssa.databinding.AnnotationListItemBindingImpl;
import org.valnoria.ldssa.databinding.ConferenceSpeakerItemBindingImpl;
import org.valnoria.ldssa.databinding.FragmentContentTopicDirectoryBindingImpl;
import org.valnoria.ldssa.databinding.FragmentHistoryBindingImpl;
import org.valnoria.ldssa.databinding.FragmentSpeakerDirectoryBindingImpl;
import org.valnoria.ldssa.databinding.FragmentStudyPlansWizardReminderBindingImpl;
import org.valnoria.ldssa.databinding.FragmentStudyPlansWizardScheduleBindingImpl;
import org.valnoria.ldssa.databinding.FragmentStudyPlansWizardSummaryBindingImpl;
import org.valnoria.ldssa.databinding.FragmentStudyPlansWizardWelcomeBindingImpl;
import org.valnoria.ldssa.databinding.FragmentTopicDirectoryBindingImpl;
import org.valnoria.ldssa.databinding.GridHeaderStandardBindingImpl;
import org.valnoria.ldssa.databinding.GridItemCardScreenBindingImpl;
import org.valnoria.ldssa.databinding.ListHeaderStandardBindingImpl;
import org.valnoria.ldssa.databinding.ListItemAppDetailsBindingImpl;
import org.valnoria.ldssa.databinding.ListItemAppDetailsCatalogBindingImpl;
import org.valnoria.ldssa.databinding.ListItemAssociatedImageLandscapeBindingImpl;
import org.valnoria.ldssa.databinding.ListItemAssociatedImagePortraitBindingImpl;
import org.valnoria.ldssa.databinding.ListItemAssociatedTextBindingImpl;
import org.valnoria.ldssa.databinding.ListItemAssociatedVideoBindingImpl;
import org.valnoria.ldssa.databinding.ListItemBookmarkBindingImpl;
import org.valnoria.ldssa.databinding.ListItemConferenceSubdirectoryBindingImpl;
import org.valnoria.ldssa.databinding.ListItemContentTopicDirectoryBindingImpl;
import org.valnoria.ldssa.databinding.ListItemCurrentDownloadBindingImpl;
import org.valnoria.ldssa.databinding.ListItemDownloadedMediaCollectionBindingImpl;
import org.valnoria.ldssa.databinding.ListItemDownloadedMediaItemBindingImpl;
import org.valnoria.ldssa.databinding.ListItemHighlightSelectionBindingImpl;
import org.valnoria.ldssa.databinding.ListItemHistoryBindingImpl;
import org.valnoria.ldssa.databinding.ListItemLanguageSelectionBindingImpl;
import org.valnoria.ldssa.databinding.ListItemNavigationTrailBindingImpl;
import org.valnoria.ldssa.databinding.ListItemNotebookCheckboxBindingImpl;
import org.valnoria.ldssa.databinding.ListItemRelatedAnnotationsBindingImpl;
import org.valnoria.ldssa.databinding.ListItemRelatedContentBindingImpl;
import org.valnoria.ldssa.databinding.ListItemSearchHistoryBindingImpl;
import org.valnoria.ldssa.databinding.ListItemSearchPreviewBindingImpl;
import org.valnoria.ldssa.databinding.ListItemSearchPreviewNoteBindingImpl;
import org.valnoria.ldssa.databinding.ListItemSearchSuggestionBindingImpl;
import org.valnoria.ldssa.databinding.ListItemSimpleBindingImpl;
import org.valnoria.ldssa.databinding.ListItemSpeakerDirectoryBindingImpl;
import org.valnoria.ldssa.databinding.ListItemStudyPlanBindingImpl;
import org.valnoria.ldssa.databinding.ListItemStudyPlanCompletedBindingImpl;
import org.valnoria.ldssa.databinding.ListItemStudyPlanItemDateTitleBindingImpl;
import org.valnoria.ldssa.databinding.ListItemStudyPlanItemTitleSubtitleBindingImpl;
import org.valnoria.ldssa.databinding.ListItemTagCheckboxBindingImpl;
import org.valnoria.ldssa.databinding.ListItemTagCreateNewBindingImpl;
import org.valnoria.ldssa.databinding.ListItemTipBindingImpl;
import org.valnoria.ldssa.databinding.ListItemTopicDirectoryBindingImpl;
import org.valnoria.ldssa.databinding.MagazineSelectionItemBindingImpl;
import org.valnoria.ldssa.databinding.PopupHighlightMenuBindingImpl;
import org.valnoria.ldssa.databinding.ScriptureSelectionItemBindingImpl;
import org.valnoria.ldssa.databinding.SearchSortConferenceBindingImpl;
import org.valnoria.ldssa.databinding.SearchSortMagazinesBindingImpl;
import org.valnoria.ldssa.databinding.SearchSortNotesBindingImpl;
import org.valnoria.ldssa.databinding.SearchSortScripturesBindingImpl;
import org.valnoria.ldssa.databinding.SearchSpeakerSelectionItemBindingImpl;
import org.valnoria.ldssa.databinding.SearchSpeakerSelectionViewholderBindingImpl;
import org.valnoria.ldssa.databinding.ToolbarDimBindingImpl;
import org.valnoria.ldssa.databinding.WidgetMiniMediaPlaybackControlsBindingImpl;

/**
 * Has no instance fields, and every member reads static tables, so all instances behave the same.
 * Each layout appears in four places: its LAYOUT_ constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, a
 * case in the switch method for its bucket, and its tag in InnerLayoutIdLookup. If the lookup
 * entry or the case is left out, getDataBinder returns null for that layout. If the tag is left
 * out, getLayoutId returns 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal IDs run from 1 to 58 with no gaps, in alphabetical order of the layout names. 0 is
   * never assigned, because SparseIntArray.get returns 0 for an absent key and getDataBinder
   * treats 0 as a layout it does not handle. The number also picks the bucket: IDs 1 to 50 go to
   * internalGetViewDataBinding0, and 51 to 58 go to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYHIGHLIGHTPALETTE = 1;

  private static final int LAYOUT_ANNOTATIONLISTITEM = 2;

  private static final int LAYOUT_CONFERENCESPEAKERITEM = 3;

  private static final int LAYOUT_FRAGMENTCONTENTTOPICDIRECTORY = 4;

  private static final int LAYOUT_FRAGMENTHISTORY = 5;

  private static final int LAYOUT_FRAGMENTSPEAKERDIRECTORY = 6;

  private static final int LAYOUT_FRAGMENTSTUDYPLANSWIZARDREMINDER = 7;

  private static final int LAYOUT_FRAGMENTSTUDYPLANSWIZARDSCHEDULE = 8;

  private static final int LAYOUT_FRAGMENTSTUDYPLANSWIZARDSUMMARY = 9;

  private static final int LAYOUT_FRAGMENTSTUDYPLANSWIZARDWELCOME = 10;

  private static final int LAYOUT_FRAGMENTTOPICDIRECTORY = 11;

  private static final int LAYOUT_GRIDHEADERSTANDARD = 12;

  private static final int LAYOUT_GRIDITEMCARDSCREEN = 13;

  private static final int LAYOUT_LISTHEADERSTANDARD = 14;

  private static final int LAYOUT_LISTITEMAPPDETAILS = 15;

  private static final int LAYOUT_LISTITEMAPPDETAILSCATALOG = 16;

  private static final int LAYOUT_LISTITEMASSOCIATEDIMAGELANDSCAPE = 17;

  private static final int LAYOUT_LISTITEMASSOCIATEDIMAGEPORTRAIT = 18;

  private static final int LAYOUT_LISTITEMASSOCIATEDTEXT = 19;

  private static final int LAYOUT_LISTITEMASSOCIATEDVIDEO = 20;

  private static final int LAYOUT_LISTITEMBOOKMARK = 21;

  private static final int LAYOUT_LISTITEMCONFERENCESUBDIRECTORY = 22;

  private static final int LAYOUT_LISTITEMCONTENTTOPICDIRECTORY = 23;

  private static final int LAYOUT_LISTITEMCURRENTDOWNLOAD = 24;

  private static final int LAYOUT_LISTITEMDOWNLOADEDMEDIACOLLECTION = 25;

  private static final int LAYOUT_LISTITEMDOWNLOADEDMEDIAITEM = 26;

  private static final int LAYOUT_LISTITEMHIGHLIGHTSELECTION = 27;

  private static final int LAYOUT_LISTITEMHISTORY = 28;

  private static final int LAYOUT_LISTITEMLANGUAGESELECTION = 29;

  private static final int LAYOUT_LISTITEMNAVIGATIONTRAIL = 30;

  private static final int LAYOUT_LISTITEMNOTEBOOKCHECKBOX = 31;

  private static final int LAYOUT_LISTITEMRELATEDANNOTATIONS = 32;

  private static final int LAYOUT_LISTITEMRELATEDCONTENT = 33;

  private static final int LAYOUT_LISTITEMSEARCHHISTORY = 34;

  private static final int LAYOUT_LISTITEMSEARCHPREVIEW = 35;

  private static final int LAYOUT_LISTITEMSEARCHPREVIEWNOTE = 36;

  private static final int LAYOUT_LISTITEMSEARCHSUGGESTION = 37;

  private static final int LAYOUT_LISTITEMSIMPLE = 38;

  private static final int LAYOUT_LISTITEMSPEAKERDIRECTORY = 39;

  private static final int LAYOUT_LISTITEMSTUDYPLAN = 40;

  private static final int LAYOUT_LISTITEMSTUDYPLANCOMPLETED = 41;

  private static final int LAYOUT_LISTITEMSTUDYPLANITEMDATETITLE = 42;

  private static final int LAYOUT_LISTITEMSTUDYPLANITEMTITLESUBTITLE = 43;

  private static final int LAYOUT_LISTITEMTAGCHECKBOX = 44;

  private static final int LAYOUT_LISTITEMTAGCREATENEW = 45;

  private static final int LAYOUT_LISTITEMTIP = 46;

  private static final int LAYOUT_LISTITEMTOPICDIRECTORY = 47;

  private static final int LAYOUT_MAGAZINESELECTIONITEM = 48;

  private static final int LAYOUT_POPUPHIGHLIGHTMENU = 49;

  /**
   * 50 is the last internal ID in bucket 0, since (50 - 1) / 50 is 0.
   */
  private static final int LAYOUT_SCRIPTURESELECTIONITEM = 50;

  /**
   * 51 is the first internal ID in bucket 1, since (51 - 1) / 50 is 1, so this layout and every
   * one after it is handled by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_SEARCHSORTCONFERENCE = 51;

  private static final int LAYOUT_SEARCHSORTMAGAZINES = 52;

  private static final int LAYOUT_SEARCHSORTNOTES = 53;

  private static final int LAYOUT_SEARCHSORTSCRIPTURES = 54;

  private static final int LAYOUT_SEARCHSPEAKERSELECTIONITEM = 55;

  private static final int LAYOUT_SEARCHSPEAKERSELECTIONVIEWHOLDER = 56;

  private static final int LAYOUT_TOOLBARDIM = 57;

  /**
   * The highest internal ID equals the number of layouts, 58, and (58 - 1) / 50 is still 1, so two
   * buckets cover the whole range.
   */
  private static final int LAYOUT_WIDGETMINIMEDIAPLAYBACKCONTROLS = 58;

  /**
   * Keyed by the R.layout resource ID and valued by the matching LAYOUT_ constant. The initial
   * capacity of 58 equals the number of puts in the static block below, so the array is created
   * large enough for all of them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // The static block runs once, when the class is initialized, so the table is complete before
    // any getDataBinder call can read it. Each line pairs a resource ID with the constant whose
    // case builds that layout's binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.activity_highlight_palette, LAYOUT_ACTIVITYHIGHLIGHTPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.annotation_list_item, LAYOUT_ANNOTATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.conference_speaker_item, LAYOUT_CONFERENCESPEAKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.fragment_content_topic_directory, LAYOUT_FRAGMENTCONTENTTOPICDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.fragment_speaker_directory, LAYOUT_FRAGMENTSPEAKERDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.fragment_study_plans_wizard_reminder, LAYOUT_FRAGMENTSTUDYPLANSWIZARDREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.fragment_study_plans_wizard_schedule, LAYOUT_FRAGMENTSTUDYPLANSWIZARDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.fragment_study_plans_wizard_summary, LAYOUT_FRAGMENTSTUDYPLANSWIZARDSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.fragment_study_plans_wizard_welcome, LAYOUT_FRAGMENTSTUDYPLANSWIZARDWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.fragment_topic_directory, LAYOUT_FRAGMENTTOPICDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.grid_header_standard, LAYOUT_GRIDHEADERSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.grid_item_card_screen, LAYOUT_GRIDITEMCARDSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_header_standard, LAYOUT_LISTHEADERSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_app_details, LAYOUT_LISTITEMAPPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_app_details_catalog, LAYOUT_LISTITEMAPPDETAILSCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_associated_image_landscape, LAYOUT_LISTITEMASSOCIATEDIMAGELANDSCAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_associated_image_portrait, LAYOUT_LISTITEMASSOCIATEDIMAGEPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_associated_text, LAYOUT_LISTITEMASSOCIATEDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_associated_video, LAYOUT_LISTITEMASSOCIATEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_bookmark, LAYOUT_LISTITEMBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_conference_subdirectory, LAYOUT_LISTITEMCONFERENCESUBDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_content_topic_directory, LAYOUT_LISTITEMCONTENTTOPICDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_current_download, LAYOUT_LISTITEMCURRENTDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_downloaded_media_collection, LAYOUT_LISTITEMDOWNLOADEDMEDIACOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_downloaded_media_item, LAYOUT_LISTITEMDOWNLOADEDMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_highlight_selection, LAYOUT_LISTITEMHIGHLIGHTSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_history, LAYOUT_LISTITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_language_selection, LAYOUT_LISTITEMLANGUAGESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_navigation_trail, LAYOUT_LISTITEMNAVIGATIONTRAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_notebook_checkbox, LAYOUT_LISTITEMNOTEBOOKCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_related_annotations, LAYOUT_LISTITEMRELATEDANNOTATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_related_content, LAYOUT_LISTITEMRELATEDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_search_history, LAYOUT_LISTITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_search_preview, LAYOUT_LISTITEMSEARCHPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_search_preview_note, LAYOUT_LISTITEMSEARCHPREVIEWNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_search_suggestion, LAYOUT_LISTITEMSEARCHSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_simple, LAYOUT_LISTITEMSIMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_speaker_directory, LAYOUT_LISTITEMSPEAKERDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_study_plan, LAYOUT_LISTITEMSTUDYPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_study_plan_completed, LAYOUT_LISTITEMSTUDYPLANCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_study_plan_item_date_title, LAYOUT_LISTITEMSTUDYPLANITEMDATETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_study_plan_item_title_subtitle, LAYOUT_LISTITEMSTUDYPLANITEMTITLESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_tag_checkbox, LAYOUT_LISTITEMTAGCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_tag_create_new, LAYOUT_LISTITEMTAGCREATENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_tip, LAYOUT_LISTITEMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.list_item_topic_directory, LAYOUT_LISTITEMTOPICDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.magazine_selection_item, LAYOUT_MAGAZINESELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.popup_highlight_menu, LAYOUT_POPUPHIGHLIGHTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.scripture_selection_item, LAYOUT_SCRIPTURESELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.search_sort_conference, LAYOUT_SEARCHSORTCONFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.search_sort_magazines, LAYOUT_SEARCHSORTMAGAZINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.search_sort_notes, LAYOUT_SEARCHSORTNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.search_sort_scriptures, LAYOUT_SEARCHSORTSCRIPTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.search_speaker_selection_item, LAYOUT_SEARCHSPEAKERSELECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.search_speaker_selection_viewholder, LAYOUT_SEARCHSPEAKERSELECTIONVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.toolbar_dim, LAYOUT_TOOLBARDIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(org.valnoria.ldssa.R.layout.widget_mini_media_playback_controls, LAYOUT_WIDGETMINIMEDIAPLAYBACKCONTROLS);
  }

  /**
   * Builds the binding for internal IDs 1 to 50; every ID in that range has a case. Each case
   * accepts only the exact tag string of its own layout. A null tag, a non-String tag or another
   * layout's tag makes equals return false, and the case then throws IllegalArgumentException
   * naming the expected layout.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked path: for a view inflated from activity_highlight_palette, getDataBinder maps the
      // resource ID to 1, and (1 - 1) / 50 = 0 sends it here. The tag
      // "layout/activity_highlight_palette_0" passes the check, and the binding is built from the
      // component and the root view.
      case  LAYOUT_ACTIVITYHIGHLIGHTPALETTE: {
        if ("layout/activity_highlight_palette_0".equals(tag)) {
          return new ActivityHighlightPaletteBindingImpl(component, view);
        }
        // String concatenation calls toString on whatever object the tag is, so the message shows
        // a non-String tag in readable form.
        throw new IllegalArgumentException("The tag for activity_highlight_palette is invalid. Received: " + tag);
      }
      case  LAYOUT_ANNOTATIONLISTITEM: {
        if ("layout/annotation_list_item_0".equals(tag)) {
          return new AnnotationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for annotation_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONFERENCESPEAKERITEM: {
        if ("layout/conference_speaker_item_0".equals(tag)) {
          return new ConferenceSpeakerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for conference_speaker_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTTOPICDIRECTORY: {
        if ("layout/fragment_content_topic_directory_0".equals(tag)) {
          return new FragmentContentTopicDirectoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_topic_directory is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPEAKERDIRECTORY: {
        if ("layout/fragment_speaker_directory_0".equals(tag)) {
          return new FragmentSpeakerDirectoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speaker_directory is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDYPLANSWIZARDREMINDER: {
        if ("layout/fragment_study_plans_wizard_reminder_0".equals(tag)) {
          return new FragmentStudyPlansWizardReminderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_plans_wizard_reminder is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDYPLANSWIZARDSCHEDULE: {
        if ("layout/fragment_study_plans_wizard_schedule_0".equals(tag)) {
          return new FragmentStudyPlansWizardScheduleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_plans_wizard_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDYPLANSWIZARDSUMMARY: {
        if ("layout/fragment_study_plans_wizard_summary_0".equals(tag)) {
          return new FragmentStudyPlansWizardSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_plans_wizard_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTUDYPLANSWIZARDWELCOME: {
        if ("layout/fragment_study_plans_wizard_welcome_0".equals(tag)) {
          return new FragmentStudyPlansWizardWelcomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_study_plans_wizard_welcome is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICDIRECTORY: {
        if ("layout/fragment_topic_directory_0".equals(tag)) {
          return new FragmentTopicDirectoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_directory is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDHEADERSTANDARD: {
        if ("layout/grid_header_standard_0".equals(tag)) {
          return new GridHeaderStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_header_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDITEMCARDSCREEN: {
        if ("layout/grid_item_card_screen_0".equals(tag)) {
          return new GridItemCardScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_card_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTHEADERSTANDARD: {
        if ("layout/list_header_standard_0".equals(tag)) {
          return new ListHeaderStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_header_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAPPDETAILS: {
        if ("layout/list_item_app_details_0".equals(tag)) {
          return new ListItemAppDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_app_details is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMAPPDETAILSCATALOG: {
        if ("layout/list_item_app_details_catalog_0".equals(tag)) {
          return new ListItemAppDetailsCatalogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_app_details_catalog is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMASSOCIATEDIMAGELANDSCAPE: {
        if ("layout/list_item_associated_image_landscape_0".equals(tag)) {
          return new ListItemAssociatedImageLandscapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_associated_image_landscape is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMASSOCIATEDIMAGEPORTRAIT: {
        if ("layout/list_item_associated_image_portrait_0".equals(tag)) {
          return new ListItemAssociatedImagePortraitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_associated_image_portrait is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMASSOCIATEDTEXT: {
        if ("layout/list_item_associated_text_0".equals(tag)) {
          return new ListItemAssociatedTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_associated_text is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMASSOCIATEDVIDEO: {
        if ("layout/list_item_associated_video_0".equals(tag)) {
          return new ListItemAssociatedVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_associated_video is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMBOOKMARK: {
        if ("layout/list_item_bookmark_0".equals(tag)) {
          return new ListItemBookmarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_bookmark is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCONFERENCESUBDIRECTORY: {
        if ("layout/list_item_conference_subdirectory_0".equals(tag)) {
          return new ListItemConferenceSubdirectoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_conference_subdirectory is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCONTENTTOPICDIRECTORY: {
        if ("layout/list_item_content_topic_directory_0".equals(tag)) {
          return new ListItemContentTopicDirectoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_content_topic_directory is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMCURRENTDOWNLOAD: {
        if ("layout/list_item_current_download_0".equals(tag)) {
          return new ListItemCurrentDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_current_download is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDOWNLOADEDMEDIACOLLECTION: {
        if ("layout/list_item_downloaded_media_collection_0".equals(tag)) {
          return new ListItemDownloadedMediaCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_downloaded_media_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMDOWNLOADEDMEDIAITEM: {
        if ("layout/list_item_downloaded_media_item_0".equals(tag)) {
          return new ListItemDownloadedMediaItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_downloaded_media_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHIGHLIGHTSELECTION: {
        if ("layout/list_item_highlight_selection_0".equals(tag)) {
          return new ListItemHighlightSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_highlight_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMHISTORY: {
        if ("layout/list_item_history_0".equals(tag)) {
          return new ListItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLANGUAGESELECTION: {
        if ("layout/list_item_language_selection_0".equals(tag)) {
          return new ListItemLanguageSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_language_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNAVIGATIONTRAIL: {
        if ("layout/list_item_navigation_trail_0".equals(tag)) {
          return new ListItemNavigationTrailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_navigation_trail is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNOTEBOOKCHECKBOX: {
        if ("layout/list_item_notebook_checkbox_0".equals(tag)) {
          return new ListItemNotebookCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notebook_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRELATEDANNOTATIONS: {
        if ("layout/list_item_related_annotations_0".equals(tag)) {
          return new ListItemRelatedAnnotationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_related_annotations is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMRELATEDCONTENT: {
        if ("layout/list_item_related_content_0".equals(tag)) {
          return new ListItemRelatedContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_related_content is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEARCHHISTORY: {
        if ("layout/list_item_search_history_0".equals(tag)) {
          return new ListItemSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEARCHPREVIEW: {
        if ("layout/list_item_search_preview_0".equals(tag)) {
          return new ListItemSearchPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEARCHPREVIEWNOTE: {
        if ("layout/list_item_search_preview_note_0".equals(tag)) {
          return new ListItemSearchPreviewNoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_preview_note is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSEARCHSUGGESTION: {
        if ("layout/list_item_search_suggestion_0".equals(tag)) {
          return new ListItemSearchSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_search_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSIMPLE: {
        if ("layout/list_item_simple_0".equals(tag)) {
          return new ListItemSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSPEAKERDIRECTORY: {
        if ("layout/list_item_speaker_directory_0".equals(tag)) {
          return new ListItemSpeakerDirectoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_speaker_directory is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTUDYPLAN: {
        if ("layout/list_item_study_plan_0".equals(tag)) {
          return new ListItemStudyPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_study_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTUDYPLANCOMPLETED: {
        if ("layout/list_item_study_plan_completed_0".equals(tag)) {
          return new ListItemStudyPlanCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_study_plan_completed is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTUDYPLANITEMDATETITLE: {
        if ("layout/list_item_study_plan_item_date_title_0".equals(tag)) {
          return new ListItemStudyPlanItemDateTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_study_plan_item_date_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSTUDYPLANITEMTITLESUBTITLE: {
        if ("layout/list_item_study_plan_item_title_subtitle_0".equals(tag)) {
          return new ListItemStudyPlanItemTitleSubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_study_plan_item_title_subtitle is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTAGCHECKBOX: {
        if ("layout/list_item_tag_checkbox_0".equals(tag)) {
          return new ListItemTagCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tag_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTAGCREATENEW: {
        if ("layout/list_item_tag_create_new_0".equals(tag)) {
          return new ListItemTagCreateNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tag_create_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTIP: {
        if ("layout/list_item_tip_0".equals(tag)) {
          return new ListItemTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMTOPICDIRECTORY: {
        if ("layout/list_item_topic_directory_0".equals(tag)) {
          return new ListItemTopicDirectoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_topic_directory is invalid. Received: " + tag);
      }
      case  LAYOUT_MAGAZINESELECTIONITEM: {
        if ("layout/magazine_selection_item_0".equals(tag)) {
          return new MagazineSelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for magazine_selection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPHIGHLIGHTMENU: {
        if ("layout/popup_highlight_menu_0".equals(tag)) {
          return new PopupHighlightMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_highlight_menu is invalid. Received: " + tag);
      }
      // Internal ID 50 is the last case this method handles; anything larger is dispatched to
      // internalGetViewDataBinding1 instead.
      case  LAYOUT_SCRIPTURESELECTIONITEM: {
        if ("layout/scripture_selection_item_0".equals(tag)) {
          return new ScriptureSelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scripture_selection_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal ID that matches no case. From getDataBinder that means an ID
    // outside 1 to 50, which the bucket arithmetic already keeps out of this method.
    return null;
  }

  /**
   * Handles internal IDs 51 to 58 in the same way as internalGetViewDataBinding0: an exact tag
   * match constructs the binding, and any other tag throws IllegalArgumentException.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked path: search_sort_conference has internal ID 51, and (51 - 1) / 50 = 1 routes it to
      // this method rather than the first one.
      case  LAYOUT_SEARCHSORTCONFERENCE: {
        if ("layout/search_sort_conference_0".equals(tag)) {
          return new SearchSortConferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_sort_conference is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSORTMAGAZINES: {
        if ("layout/search_sort_magazines_0".equals(tag)) {
          return new SearchSortMagazinesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_sort_magazines is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSORTNOTES: {
        if ("layout/search_sort_notes_0".equals(tag)) {
          return new SearchSortNotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_sort_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSORTSCRIPTURES: {
        if ("layout/search_sort_scriptures_0".equals(tag)) {
          return new SearchSortScripturesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_sort_scriptures is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSPEAKERSELECTIONITEM: {
        if ("layout/search_speaker_selection_item_0".equals(tag)) {
          return new SearchSpeakerSelectionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_speaker_selection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHSPEAKERSELECTIONVIEWHOLDER: {
        if ("layout/search_speaker_selection_viewholder_0".equals(tag)) {
          return new SearchSpeakerSelectionViewholderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_speaker_selection_viewholder is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARDIM: {
        if ("layout/toolbar_dim_0".equals(tag)) {
          return new ToolbarDimBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_dim is invalid. Received: " + tag);
      }
      // ID 58 is the highest; (58 - 1) / 50 = 1, so it still lands in this bucket.
      case  LAYOUT_WIDGETMINIMEDIAPLAYBACKCONTROLS: {
        if ("layout/widget_mini_media_playback_controls_0".equals(tag)) {
          return new WidgetMiniMediaPlaybackControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for widget_mini_media_playback_controls is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal ID outside 51 to 58, which no case here covers.
    return null;
  }

  /**
   * Entry point for a single root view; the returned binding is built directly from that view. The
   * null-tag check comes before bucket selection, so an untagged view of a known layout fails with
   * RuntimeException. A tagged view whose tag names another layout fails later, inside the switch
   * method, with IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the resource ID is not one of the 58 keys, and that 0
    // skips the block below.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout this table does not know returns null without reading the view's tag, so an
    // untagged view of such a layout causes no exception here.
    if(internalId > 0) {
      // The tag must be set on the root view before this call; the switch methods compare it
      // against the expected "layout/<name>_0" string.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the IDs in runs of 50. For example, ID 1 gives 0 / 50 = 0, ID 50
      // gives 49 / 50 = 0, and ID 51 gives 50 / 50 = 1.
      int bucketIndex = (internalId - 1) / 50;
      // With 58 internal IDs, bucketIndex can only be 0 or 1. Any other value would fall out of
      // the switch and reach the null return below.
      switch(bucketIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, internalId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, internalId, tag);
        }
      }
    }
    // A null result means this mapper produced no binding, either because the layout is not in
    // INTERNAL_LAYOUT_ID_LOOKUP or because no bucket matched.
    return null;
  }

  /**
   * Overload for a layout whose root is an array of views. Only the first view's tag is examined,
   * and only when the layout is in INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning null on a null or empty array means views[0] below always has an element to read.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view overload: 0 means the layout is not one of the 58
    // handled here.
    int internalId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(internalId > 0) {
      // does nothing by default
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returns null whether or not the layout is known. For a known layout, the only other outcome
    // is the RuntimeException when the first view has no tag.
    return null;
  }

  /**
   * The reverse of the tag check in the switch methods: maps a tag string of the form
   * "layout/<name>_0" back to its R.layout resource ID. It returns 0 for a null tag or a tag not
   * in the table.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 before the map is touched, the same value returned for an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys causes that nested class to be initialized and
    // its table filled.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed before unboxing, because unboxing a null Integer would throw
    // NullPointerException. An unknown tag therefore yields 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding property ID to its name through InnerBrLookup. Keys 0 to 30 have names;
   * SparseArray.get returns null for any other key, so that null is passed straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here initializes InnerBrLookup and fills its table; later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new ArrayList with three new mapper instances, in the order added. Changes
   * a caller makes to the list do not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.valnoria.mobile.ui.DataBinderMapperImpl());
    result.add(new org.valnoria.mobile.ui.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table sits in a nested class, so its static block runs only when sKeys is first used, not
   * when DataBinderMapperImpl itself is loaded. The JVM runs a class's static initializer once,
   * even when several threads first reach it at the same moment.
   */
  private static class InnerBrLookup {
    /**
     * Thirty-one entries with contiguous keys 0 to 30, matching the capacity given here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Key 0 maps to "_all". Keys 1 to 30 map the remaining property names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "adapter");
      sKeys.put(3, "annotation");
      sKeys.put(4, "associatedImage");
      sKeys.put(5, "associatedText");
      sKeys.put(6, "associatedVideo");
      sKeys.put(7, "bookmarkViewItem");
      sKeys.put(8, "coverArtImageSize");
      sKeys.put(9, "downloadQueueItem");
      sKeys.put(10, "downloadedMediaCollection");
      sKeys.put(11, "downloadedMediaItem");
      sKeys.put(12, "dtoHighlightInfo");
      sKeys.put(13, "header");
      sKeys.put(14, "historyItem");
      sKeys.put(15, "languageItem");
      sKeys.put(16, "listItem");
      sKeys.put(17, "magazineFilter");
      sKeys.put(18, "magazineSelectionItem");
      sKeys.put(19, "playbackManager");
      sKeys.put(20, "relatedContentItem");
      sKeys.put(21, "screenItem");
      sKeys.put(22, "scriptureSelectableItem");
      sKeys.put(23, "scriptureSelectionItem");
      sKeys.put(24, "searchSpeakerItem");
      sKeys.put(25, "speakerSelectableItem");
      sKeys.put(26, "speakerSelectionItem");
      sKeys.put(27, "subdirectoryItem");
      sKeys.put(28, "tipListItem");
      sKeys.put(29, "topic");
      // 30 is the highest key. convertBrIdToString returns null for 31 and above, and for negative
      // IDs.
      sKeys.put(30, "viewModel");
    }
  }

  /**
   * Also initialized only on first use, from getLayoutId. Each key must be character for character
   * the same string as the literal in the matching switch case. Otherwise a tag accepted by
   * getDataBinder would map to 0 here, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per layout, 58 in all, the same set as INTERNAL_LAYOUT_ID_LOOKUP but keyed by tag
     * string instead of resource ID.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Worked lookup: getLayoutId("layout/activity_highlight_palette_0") returns
      // R.layout.activity_highlight_palette, and INTERNAL_LAYOUT_ID_LOOKUP maps that resource ID
      // to internal ID 1 in bucket 0.
      sKeys.put("layout/activity_highlight_palette_0", org.valnoria.ldssa.R.layout.activity_highlight_palette);
      sKeys.put("layout/annotation_list_item_0", org.valnoria.ldssa.R.layout.annotation_list_item);
      sKeys.put("layout/conference_speaker_item_0", org.valnoria.ldssa.R.layout.conference_speaker_item);
      sKeys.put("layout/fragment_content_topic_directory_0", org.valnoria.ldssa.R.layout.fragment_content_topic_directory);
      sKeys.put("layout/fragment_history_0", org.valnoria.ldssa.R.layout.fragment_history);
      sKeys.put("layout/fragment_speaker_directory_0", org.valnoria.ldssa.R.layout.fragment_speaker_directory);
      sKeys.put("layout/fragment_study_plans_wizard_reminder_0", org.valnoria.ldssa.R.layout.fragment_study_plans_wizard_reminder);
      sKeys.put("layout/fragment_study_plans_wizard_schedule_0", org.valnoria.ldssa.R.layout.fragment_study_plans_wizard_schedule);
      sKeys.put("layout/fragment_study_plans_wizard_summary_0", org.valnoria.ldssa.R.layout.fragment_study_plans_wizard_summary);
      sKeys.put("layout/fragment_study_plans_wizard_welcome_0", org.valnoria.ldssa.R.layout.fragment_study_plans_wizard_welcome);
      sKeys.put("layout/fragment_topic_directory_0", org.valnoria.ldssa.R.layout.fragment_topic_directory);
      sKeys.put("layout/grid_header_standard_0", org.valnoria.ldssa.R.layout.grid_header_standard);
      sKeys.put("layout/grid_item_card_screen_0", org.valnoria.ldssa.R.layout.grid_item_card_screen);
      sKeys.put("layout/list_header_standard_0", org.valnoria.ldssa.R.layout.list_header_standard);
      sKeys.put("layout/list_item_app_details_0", org.valnoria.ldssa.R.layout.list_item_app_details);
      sKeys.put("layout/list_item_app_details_catalog_0", org.valnoria.ldssa.R.layout.list_item_app_details_catalog);
      sKeys.put("layout/list_item_associated_image_landscape_0", org.valnoria.ldssa.R.layout.list_item_associated_image_landscape);
      sKeys.put("layout/list_item_associated_image_portrait_0", org.valnoria.ldssa.R.layout.list_item_associated_image_portrait);
      sKeys.put("layout/list_item_associated_text_0", org.valnoria.ldssa.R.layout.list_item_associated_text);
      sKeys.put("layout/list_item_associated_video_0", org.valnoria.ldssa.R.layout.list_item_associated_video);
      sKeys.put("layout/list_item_bookmark_0", org.valnoria.ldssa.R.layout.list_item_bookmark);
      sKeys.put("layout/list_item_conference_subdirectory_0", org.valnoria.ldssa.R.layout.list_item_conference_subdirectory);
      sKeys.put("layout/list_item_content_topic_directory_0", org.valnoria.ldssa.R.layout.list_item_content_topic_directory);
      sKeys.put("layout/list_item_current_download_0", org.valnoria.ldssa.R.layout.list_item_current_download);
      sKeys.put("layout/list_item_downloaded_media_collection_0", org.valnoria.ldssa.R.layout.list_item_downloaded_media_collection);
      sKeys.put("layout/list_item_downloaded_media_item_0", org.valnoria.ldssa.R.layout.list_item_downloaded_media_item);
      sKeys.put("layout/list_item_highlight_selection_0", org.valnoria.ldssa.R.layout.list_item_highlight_selection);
      sKeys.put("layout/list_item_history_0", org.valnoria.ldssa.R.layout.list_item_history);
      sKeys.put("layout/list_item_language_selection_0", org.valnoria.ldssa.R.layout.list_item_language_selection);
      sKeys.put("layout/list_item_navigation_trail_0", org.valnoria.ldssa.R.layout.list_item_navigation_trail);
      sKeys.put("layout/list_item_notebook_checkbox_0", org.valnoria.ldssa.R.layout.list_item_notebook_checkbox);
      sKeys.put("layout/list_item_related_annotations_0", org.valnoria.ldssa.R.layout.list_item_related_annotations);
      sKeys.put("layout/list_item_related_content_0", org.valnoria.ldssa.R.layout.list_item_related_content);
      sKeys.put("layout/list_item_search_history_0", org.valnoria.ldssa.R.layout.list_item_search_history);
      sKeys.put("layout/list_item_search_preview_0", org.valnoria.ldssa.R.layout.list_item_search_preview);
      sKeys.put("layout/list_item_search_preview_note_0", org.valnoria.ldssa.R.layout.list_item_search_preview_note);
      sKeys.put("layout/list_item_search_suggestion_0", org.valnoria.ldssa.R.layout.list_item_search_suggestion);
      sKeys.put("layout/list_item_simple_0", org.valnoria.ldssa.R.layout.list_item_simple);
      sKeys.put("layout/list_item_speaker_directory_0", org.valnoria.ldssa.R.layout.list_item_speaker_directory);
      sKeys.put("layout/list_item_study_plan_0", org.valnoria.ldssa.R.layout.list_item_study_plan);
      sKeys.put("layout/list_item_study_plan_completed_0", org.valnoria.ldssa.R.layout.list_item_study_plan_completed);
      sKeys.put("layout/list_item_study_plan_item_date_title_0", org.valnoria.ldssa.R.layout.list_item_study_plan_item_date_title);
      sKeys.put("layout/list_item_study_plan_item_title_subtitle_0", org.valnoria.ldssa.R.layout.list_item_study_plan_item_title_subtitle);
      sKeys.put("layout/list_item_tag_checkbox_0", org.valnoria.ldssa.R.layout.list_item_tag_checkbox);
      sKeys.put("layout/list_item_tag_create_new_0", org.valnoria.ldssa.R.layout.list_item_tag_create_new);
      sKeys.put("layout/list_item_tip_0", org.valnoria.ldssa.R.layout.list_item_tip);
      sKeys.put("layout/list_item_topic_directory_0", org.valnoria.ldssa.R.layout.list_item_topic_directory);
      sKeys.put("layout/magazine_selection_item_0", org.valnoria.ldssa.R.layout.magazine_selection_item);
      sKeys.put("layout/popup_highlight_menu_0", org.valnoria.ldssa.R.layout.popup_highlight_menu);
      sKeys.put("layout/scripture_selection_item_0", org.valnoria.ldssa.R.layout.scripture_selection_item);
      sKeys.put("layout/search_sort_conference_0", org.valnoria.ldssa.R.layout.search_sort_conference);
      sKeys.put("layout/search_sort_magazines_0", org.valnoria.ldssa.R.layout.search_sort_magazines);
      sKeys.put("layout/search_sort_notes_0", org.valnoria.ldssa.R.layout.search_sort_notes);
      sKeys.put("layout/search_sort_scriptures_0", org.valnoria.ldssa.R.layout.search_sort_scriptures);
      sKeys.put("layout/search_speaker_selection_item_0", org.valnoria.ldssa.R.layout.search_speaker_selection_item);
      sKeys.put("layout/search_speaker_selection_viewholder_0", org.valnoria.ldssa.R.layout.search_speaker_selection_viewholder);
      sKeys.put("layout/toolbar_dim_0", org.valnoria.ldssa.R.layout.toolbar_dim);
      // The last entry resolves to the resource ID that INTERNAL_LAYOUT_ID_LOOKUP maps to 58, the
      // highest internal ID, which falls in bucket 1.
      sKeys.put("layout/widget_mini_media_playback_controls_0", org.valnoria.ldssa.R.layout.widget_mini_media_playback_controls);
    }
  }
}
