/*
 * Swing panel that shows a controller's zoom presets as percents and lets the user add or remove
 * them. The constructor stores the controller, builds the layout, loads the list and wires the add
 * and remove buttons. Each change goes through the controller and is followed by refresh, which
 * rebuilds the list model from ctrl.getPresets(). Presets are held as strings in the list and
 * parsed back to ints when removed.
 */
package com.seltatro.sketch.zoom.presets;

import com.seltatro.coreclasses.help.StrHelper;
import com.seltatro.coregui.helper.GuiHelper;
import com.seltatro.coregui.helper.GuiMessageHelper;
import com.seltatro.coregui.panel.AddRemovePanel;
import com.seltatro.coregui.panel.HeaderPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * GUI panel holding list of zoom levels that can be selected for use.
 * 
 */
public class ZoomPresetsPanel extends JPanel {
	private ZoomPresetsCtrl ctrl;
	
	private AddRemovePanel addRemovePanel = new AddRemovePanel();
	private JLabel listLbl = new JLabel("Specify zoom levels, in percents, for zooming in and out of diagrams.");
	/**
	 * Holds each preset as its Integer.toString text, which removePresets casts back to String and
	 * parses.
	 */
	private DefaultListModel listModel = new DefaultListModel();
	private JList list = new JList(listModel);
	
	private HeaderPanel header = new HeaderPanel("Diagram Zoom Presets", 5, true);
	private JScrollPane scrollPane;
	
	///////////// CONSTRUCTOR /////////////
	
	public ZoomPresetsPanel(ZoomPresetsCtrl ctrl) {
		// Must be assigned before init, because loadData reads the controller during setup.
		this.ctrl = ctrl; 
		
		// loadData runs here and again in refresh; the clear at its start stops the second run
		// from duplicating entries.
		init();
		refresh();
	}
	
	//////////// PRIVATE METHODS/////////

	private void init() {
		setupGui();
		loadData();
		buildListeners();
	}

	private void refresh() {
		loadData();
	}

	private void setupGui() {
		layoutComponents();
		setCosmetics();
	}
	
	// lays out all private member widgets
	private void layoutComponents() {
		scrollPane = new JScrollPane(list);
		
		this.setLayout(new BorderLayout(4, 4));
		
		this.add(header, BorderLayout.NORTH);
		this.add(getCenterPanel(), BorderLayout.CENTER);
	}

	// container for main body of panel
	private Component getCenterPanel() {
		scrollPane = new JScrollPane(list);
		
		JPanel panel = new JPanel(new BorderLayout(4, 4));
			  
		panel.add(listLbl, BorderLayout.NORTH);
		panel.add(getMiddlePanel(), BorderLayout.CENTER);
		GuiHelper.addEmptyBorder(panel);
		
		return panel;
	}
	
	private JPanel getMiddlePanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(getScrollPanel());
		panel.add(getAddRemPanel());
		panel.add(Box.createHorizontalGlue());
		
		return panel;
	}
	
	private JPanel getScrollPanel() {
		// Runs after the assignments in layoutComponents and getCenterPanel, so this instance is
		// both the one placed in the layout and the one left in the field.
		scrollPane = new JScrollPane(list);
		
		JPanel panel = new JPanel(new BorderLayout());
		
		panel.add(scrollPane, BorderLayout.CENTER);
		
		return panel;
	}
	
	private JPanel getAddRemPanel() {
		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		
		panel.add(addRemovePanel);
		
		panel.add(Box.createVerticalGlue());
		return panel;
	}
	
	private void setCosmetics() {
		GuiHelper.addEmptyBorder(this);
		
		setAddRemoveBorder();
		listLbl.setAlignmentX(Component.LEFT_ALIGNMENT);
		listLbl.setHorizontalTextPosition(SwingConstants.LEFT);
	}
	
	private void buildListeners() {
		addRemovePanel.btnAdd.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				promptAddPreset();
			}
		});
		
		addRemovePanel.btnRemove.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				removePresets();
			}
		});  
	}
	
	private void promptAddPreset() {
		// input dialog prompting for simple text
		String intStr = JOptionPane.showInputDialog(null, "Add Zoom Preset",
				"Zoom Preset", JOptionPane.QUESTION_MESSAGE);

		// A null result means the dialog was cancelled, so nothing is added and no re-prompt
		// follows.
		if (intStr != null) {
			// Stays -1 for non-numeric text, which fails the range check and leads to the error
			// branch.
			int intValue = -1;
			
	        boolean isInt = StrHelper.isInteger(intStr);
	        
	        if (isInt) {
	        	intValue = Integer.parseInt(intStr);
	        }
	                
			// Accepts 1 to 999 inclusive; for example "1000" parses but is rejected, as are "0"
			// and "-5".
			boolean inRange = intValue > 0 && intValue < 1000;
			if (isInt && inRange) {
				ctrl.addPreset(intValue);
				refresh();
			}
			else {
				// The method then calls itself, so the user is asked again until a valid value is
				// entered or the dialog is cancelled.
				GuiMessageHelper.showInputErrMsg(null, "Invalid Entry",
						"Zoom levels must be whole numbers, between 1 and 999.");
				
				// prompt again after an input error
				promptAddPreset();
			}
		}
	}
			
	// remove selected zoom percents
	private void removePresets() {
		boolean hasOneAtLeast = list.getSelectedValues().length > 0;
		
		if (hasOneAtLeast) {
		
			// use the cntrl to remove zoom presets (#'s)
			for (Object obj : list.getSelectedValues()) {
				String presetStr = (String) obj;
				// Parsing succeeds because every element was added by loadData from an Integer.
				int preset = Integer.parseInt(presetStr);
				
				// Each selected preset is removed first and the list is refreshed once afterward.
				ctrl.removePreset(preset);
			}
			// refresh list content
			refresh();
		}
		else 
			GuiMessageHelper.showInputErrMsg(null, "No Preset Selected",
				"Please select at least one zoom preset to remove.");
	}
	
	///////// TABLE, LISTVIEW STUFF //////////////
	
	// adds items one by one
	private void loadData() {
		listModel.clear();
		
		// With no controller the list stays empty instead of failing on getPresets.
		if (ctrl == null) {
			return;
		}
		
		// load up the list widget
		for (Integer preset : ctrl.getPresets())
			listModel.addElement(preset.toString());
	}
		
	// this method only sets borders on the panel that holds the add/remove buttons
	private void setAddRemoveBorder() {
		// Empty border thickness in pixels, applied to all four sides.
		int th = 5;
		
		addRemovePanel.setBorder(BorderFactory.createEmptyBorder(th, th, th, th));
	}
}
