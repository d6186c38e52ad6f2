/*
 * Builds the fixed-size main window and sends its button presses to the game. The constructor
 * sizes and centres the frame. initComponents then creates the mouse, keyboard and texture
 * handlers before the 3D view, and stacks the view above a row that holds the action and option
 * panels. Only after that is the window shown and the static instance published. actionPerformed
 * either exits the program, changes the speed through GameControler, or forwards the button label
 * as a command to InputHandler.
 */
package view;

import controler.GameControler;
import controler.InputHandler;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class Renderer extends JFrame implements ActionListener
{
	// ************ Private Attributes ****************	
	private static final long serialVersionUID = 1428035987600346115L;
	private GLComponent3Dview glComponent3D;
	private static Renderer instance = null;
	private JButton  jumpButton, punchButton, kickButton,
	 waveButton, hadokenButton, fasterButton, slowerButton, cloneButton, closeButton;

	// ************ Constructor ****************	
	public Renderer ()
	{
		super ("Moving Bob");
		// Determine screen size
		Dimension d = getToolkit().getScreenSize();
		buildFrame(d);
		initComponents();
		setVisible (true);
		// instance is set only after setVisible, so instanceOf returns null while the constructor
		// is still running.
		instance = this;
	}
	
	public static Renderer instanceOf() {
		return instance;
	}

	private void buildFrame (Dimension d)
	{
			// The frame is centred on the screen: a 1920x1080 screen puts its corner at (960-450,
			// 540-375) = (510, 165).
			int width = 900;
			int x = (int)(d.getWidth() / 2.0) - width/2;
			int height = 750;
			int y = (int) (d.getHeight() / 2.0) - height/2;
		
			// Place windows Frame in center of screen
			setBounds (x,y,width,height);
			// Not allows to resize the window (Fixed frame)
			setResizable (false);
			// With GridBagLayout, the 3D panel and the bottom button row sit in one column.
			getContentPane().setLayout (new GridBagLayout());
			setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
	}
	
	private void initComponents ()
	{
		// These objects are kept only through the static instance each constructor sets, and other
		// code reaches them later with instanceOf.
		new MouseInputHandler3D();
		new KeyboardInputHandler();
		// The path is relative, so TextureHandler's files are resolved against the working
		// directory.
		new TextureHandler("database/Images/");
		
		glComponent3D = new GLComponent3Dview (60);
		
		JPanel actionPanel;
		JPanel optionsPanel;
		JPanel bottomPanel;
		JPanel glPanel;
		GridBagConstraints constraints;
		
		// ****************** Button declaration *********************************
		
		jumpButton = new JButton ("Jump");
		// No action command is set, so each button's command is its label; actionPerformed passes
		// labels such as "Jump" to pressButton, and renaming a button changes the command it
		// sends.
		jumpButton.addActionListener (this);
		punchButton = new JButton ("Punch");
		punchButton.addActionListener (this);
		kickButton = new JButton ("Kick");
		kickButton.addActionListener (this);
		waveButton = new JButton ("Wave");
		waveButton.addActionListener (this);
		hadokenButton = new JButton ("Hadoken");
		hadokenButton.addActionListener (this);
		cloneButton = new JButton ("Clone");
		cloneButton.addActionListener (this);
		fasterButton = new JButton ("Faster");
		fasterButton.addActionListener (this);
		slowerButton = new JButton ("Slower");
		slowerButton.addActionListener (this);
		closeButton = new JButton ("Close");
		closeButton.addActionListener (this);
		
		actionPanel = new JPanel (new GridBagLayout());
		// Add border and give it a name
		Border  border  = BorderFactory.createTitledBorder( BorderFactory.createLineBorder( new Color(0f,0f,0f)), "Select Action" );
		actionPanel.setBorder( border);
		// Constraints for each button
		constraints = new GridBagConstraints();
		constraints.insets = new Insets(1,7,1,7);
		// Add buttons in appropriated position
		constraints.gridx = 0;
		constraints.gridy = 0;
		actionPanel.add (jumpButton,constraints);
		constraints.gridx = 1;
		constraints.gridy = 0;
		actionPanel.add (punchButton,constraints);
		constraints.gridx = 0;
		constraints.gridy = 1;
		actionPanel.add (kickButton,constraints);
		constraints.gridx = 1;
		constraints.gridy = 1;
		actionPanel.add(waveButton,constraints);
		constraints.gridx = 0;
		constraints.gridy = 2;
		actionPanel.add(cloneButton,constraints);
		constraints.gridx = 1;
		constraints.gridy = 2;
		actionPanel.add(hadokenButton,constraints);
		

		optionsPanel = new JPanel (new GridBagLayout());
		constraints = new GridBagConstraints();
		// Add border and give it a name
		border  = BorderFactory.createTitledBorder( BorderFactory.createLineBorder (new Color(0f,0f,0f)), "Options" );
		optionsPanel.setBorder (border);
		constraints.insets = new Insets(3,3,3,3);
		// The default constraints leave gridx and gridy relative, so each options button goes to
		// the right of the one before.
		optionsPanel.add (fasterButton, constraints);
		optionsPanel.add (slowerButton, constraints);
		optionsPanel.add (closeButton, constraints);
		
		// ******************* 3D components of the window/ clones etc ********************************
		
		glPanel = new JPanel(new BorderLayout());
		// With the 900x750 frame, the preferred size is 890x562, which leaves the lower quarter
		// for the buttons.
		glPanel.setPreferredSize(new  Dimension (getBounds().width-10, 3*getBounds().height/4));
		glPanel.add(glComponent3D);
		// Alignment constraints
		constraints = new GridBagConstraints();
		// The weights and BOTH fill give the 3D panel all spare space in the window.
		constraints.weighty = 1.0;
		constraints.weightx = 1.0;
		constraints.fill = GridBagConstraints.BOTH;	
		constraints.gridx = 0;
		constraints.gridy = 0;
		// Add border to panel
		glPanel.setBorder (BorderFactory.createRaisedBevelBorder());
		// Add panel to window
		getContentPane().add (glPanel,constraints);
		
		// ********************* Alignment of bottom panels to window ******************************
		
		// Grid that holds the button panels in a single row
		bottomPanel = new JPanel (new GridLayout(1,3,3,3));
		
		// The GridLayout has a fixed row count of 1, so its column count follows the number of
		// components, and the two panels split the row evenly.
		bottomPanel.add (actionPanel);
		bottomPanel.add (optionsPanel);
		
		// The constraints object is reused, so fill and weights carry over; a relative gridy
		// places the button row below the 3D panel.
		constraints.gridx = 0;
		constraints.gridy = GridBagConstraints.RELATIVE;
		getContentPane().add (bottomPanel,constraints);
	}
	
	// ******************** Public Method *********************************
	
	public void actionPerformed (ActionEvent e)
	{	
		// Close hides and releases the window before it ends the JVM.
		if (e.getSource().equals(closeButton)) {
			setVisible (false);
			dispose();
			System.exit(0);
		}
		else if (e.getSource().equals(fasterButton))
			GameControler.instanceOf().faster();
		else if (e.getSource().equals(slowerButton))
			GameControler.instanceOf().slower();
		else
			InputHandler.instanceOf().pressButton (e.getActionCommand());
		 
	}
	
	public void setInstruct(String newInstruct) {
		// glComponent3D is created in the constructor, so this works on any instance obtained
		// through instanceOf.
		glComponent3D.setInstruct(newInstruct);
	}
}
