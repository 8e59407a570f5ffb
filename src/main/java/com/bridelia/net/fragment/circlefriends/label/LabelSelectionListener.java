package com.bridelia.net.fragment.circlefriends.label;

import java.util.ArrayList;

/**
 * Told the labels the user keeps, the ones left out and the recommended ones, once a choice of
 * labels is done.
 */
public interface LabelSelectionListener {
    void setSelectedLabels(ArrayList<Label> selectedLabels, ArrayList<Label> unselectedLabels, ArrayList<Label> recommendedLabels);
}
