/*
 * The constructor builds the whole tree in code: notesFullScreen holds, in order, the notes list
 * group, the start button and the add-note dialog, and all three start hidden. Both add buttons
 * only reveal the dialog; saving reads the EditTexts found inside the title and description
 * holders, appends to the shared AppData.notes, saves it and redraws the list. saveNote needs an
 * EditText somewhere inside each of those holders, because findEditText returns null otherwise and
 * the getText call then throws. The list reads AppData.notes only at construction and after each
 * save here.
 */
package app.home.pages;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import data.AppData;

/**
 * The notes page's views, kept across builds: the list of notes with its add button, the start
 * button shown while there is no note, and the add-note dialog with its title and description
 * fields and save button. The pager adapter sizes and decorates them.
 */
public final class NotesLayoutHolder {
    private final RelativeLayout notesFullScreen;
    private final RelativeLayout addNoteStartButton;
    private final RelativeLayout addNotesDialog;
    private final RelativeLayout saveNoteButton;
    private final RelativeLayout titleEditText;
    private final RelativeLayout descriptionEditText;
    private final RelativeLayout showNotes;
    private final RelativeLayout addNoteHeadingButton;
    private final LinearLayout noteList;

    public NotesLayoutHolder(Context context) {
        notesFullScreen = new RelativeLayout(context);
        showNotes = new RelativeLayout(context);
        showNotes.setVisibility(View.GONE);
        addNoteHeadingButton = new RelativeLayout(context);
        // The generated id lets the scroller be laid out BELOW the heading button inside
        // showNotes, since a RelativeLayout rule needs an id on its anchor.
        addNoteHeadingButton.setId(View.generateViewId());
        showNotes.addView(addNoteHeadingButton);
        ScrollView scroller = new ScrollView(context);
        RelativeLayout.LayoutParams scrollerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scrollerParams.addRule(RelativeLayout.BELOW, addNoteHeadingButton.getId());
        scroller.setLayoutParams(scrollerParams);
        noteList = new LinearLayout(context);
        noteList.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(noteList);
        showNotes.addView(scroller);
        addNoteStartButton = new RelativeLayout(context);
        addNoteStartButton.setVisibility(View.GONE);
        addNotesDialog = new RelativeLayout(context);
        addNotesDialog.setVisibility(View.GONE);
        titleEditText = new RelativeLayout(context);
        descriptionEditText = new RelativeLayout(context);
        saveNoteButton = new RelativeLayout(context);
        addNotesDialog.addView(titleEditText);
        addNotesDialog.addView(descriptionEditText);
        addNotesDialog.addView(saveNoteButton);
        notesFullScreen.addView(showNotes);
        notesFullScreen.addView(addNoteStartButton);
        notesFullScreen.addView(addNotesDialog);
        // Both add buttons only open the dialog; they do not hide the list or the start button
        // behind it.
        addNoteStartButton.setOnClickListener(v -> addNotesDialog.setVisibility(View.VISIBLE));
        addNoteHeadingButton.setOnClickListener(v -> addNotesDialog.setVisibility(View.VISIBLE));
        saveNoteButton.setOnClickListener(v -> saveNote());
        // Draws any notes already in AppData.notes, though showNotes stays hidden until saveNote,
        // the only place in this class that makes it visible.
        showNoteList();
    }

    /** Adds the typed note to AppData.notes, empties the fields, closes the dialog and shows the list. */
    public final void saveNote() {
        EditText title = findEditText(titleEditText);
        EditText description = findEditText(descriptionEditText);
        String titleText = title.getText().toString();
        String descriptionText = description.getText().toString();
        // A note is kept if either field has text; with both fields empty nothing is stored and
        // the dialog just closes.
        if (!titleText.isEmpty() || !descriptionText.isEmpty()) {
            // Each note is a two-element array, title first, which showNoteList reads back in that
            // order.
            AppData.notes.add(new String[]{titleText, descriptionText});
            // saveNotes runs after add, so the stored copy includes the new note.
            AppData.saveNotes();
            title.setText("");
            description.setText("");
            // After a save the start button gives way to the list, whose heading add button opens
            // later notes.
            addNoteStartButton.setVisibility(View.GONE);
            showNotes.setVisibility(View.VISIBLE);
            showNoteList();
        }
        // Runs on both paths, so saving with empty fields acts as a cancel.
        addNotesDialog.setVisibility(View.GONE);
    }

    private void showNoteList() {
        // The list is cleared and rebuilt from AppData.notes on every call, so rows never
        // duplicate.
        noteList.removeAllViews();
        for (Object note : AppData.notes) {
            // Every element must be a String array of at least two entries; anything else throws
            // here.
            String[] parts = (String[]) note;
            TextView item = new TextView(noteList.getContext());
            // An empty title shows as a blank first line: title "" with description "milk" gives
            // "\nmilk".
            item.setText(parts[0] + "\n" + parts[1]);
            item.setTextColor(Color.WHITE);
            item.setPadding(40, 20, 40, 20);
            noteList.addView(item);
        }
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * EditText in child order, or null when there is none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The getters return the live views held in the fields, so whatever the adapter sets on them
     * stays across page builds.
     */
    public View getNotesFullScreenBV() { return notesFullScreen; }
    public RelativeLayout getAddNoteStartButtonBV() { return addNoteStartButton; }
    public RelativeLayout getAddNotesDialogBV() { return addNotesDialog; }
    public RelativeLayout getSaveNoteButtonBV() { return saveNoteButton; }
    public RelativeLayout getTitleEditTextBV() { return titleEditText; }
    public RelativeLayout getDescriptionEditTextBV() { return descriptionEditText; }
    public View getShowNotesBV() { return showNotes; }
    public RelativeLayout getAddNoteHeadingButtonBV() { return addNoteHeadingButton; }
}
