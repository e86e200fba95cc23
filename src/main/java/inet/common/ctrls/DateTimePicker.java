package inet.common.ctrls;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.text.DateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.event.EventListenerList;

public class DateTimePicker extends JPanel {
    private static final long serialVersionUID = 5156229892010581581L;

    // Components of the widget
    private JTextField textField = null;
    private JButton button = null;
    private JDTPPopup popup = null;

    // DateFormat instance
    private DateFormat dateFormat = null;

    // State
    protected Date currentDate = null;
    private boolean editable = true;

    /**
     * Constructs a new instance of <code>DateTimePicker</code> with
     * the current date.
     */
    public DateTimePicker() {
        this(java.util.Calendar.getInstance().getTime());
    }

    /**
     * Constructs a new instance of <code>DateTimePicker</code> with the given
     * date set.
     * 
     * @param date
     *            the current date
     */
    public DateTimePicker(Date date) {
        super();
        this.currentDate = date;
        initialize();
    }

    /**
     * Initializes this widget.
     */
    private void initialize() {
        this.setLayout(null);
        this.add(getTextField());
        this.add(getButton());
    }

    /**
     * This method initializes textField
     * 
     * @return javax.swing.JTextField
     */
    private JTextField getTextField() {
        if (textField == null) {
            textField = new JTextField();
            textField.setEditable(false);
            textField.setFocusable(true);
            textField.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseClicked(java.awt.event.MouseEvent e) {
                    if (((e.getModifiers() & InputEvent.BUTTON1_MASK) != 0)
                            && (e.getClickCount() == 2)) {
                        showPopupWindow();
                    }
                }
            });
            textField.addKeyListener(new java.awt.event.KeyAdapter() {

                public void keyPressed(KeyEvent e) {
                    if (e.getKeyCode() == KeyEvent.VK_SPACE) {
                        showPopupWindow();
                    }
                }

            });

            updateTextField();
        }
        return textField;
    }

    /**
     * This method initializes button
     * 
     * @return javax.swing.JButton
     */
    private JButton getButton() {
        if (button == null) {
            button = new JButton();
            button.setText("...");

            button.setFocusable(false);
            button.setMargin(new Insets(0, 0, 0, 0));

            button.addActionListener(new JDTPActionListener());            
        }
        return button;
    }

    /**
     * This method initializes JDTPPopup
     * 
     * @return JDTPPopup
     */
    private JDTPPopup getDTPPopup() {
        if (popup == null) {
            // Lookup Window for this widget
            final Window window = lookForWindow(this);

            Date date = currentDate != null ? currentDate : java.util.Calendar
                    .getInstance().getTime();
            popup = new JDTPPopup(window, date);
            
            popup.addCalendarListener(new CalendarListener() {
				
				@Override
				public void dateChanged(CalendarEvent e) {
					fireCalendatrEvent(e);
					DateTimePicker.this.dateChanged(e);
				}
			});

            popup.pack();
        }
        return popup;
    }
    
    public void addCalendarListener(CalendarListener l) {
    	listenerList.add(CalendarListener.class, l);
	}
    public void removeCalendarListener(CalendarListener l) {
    	listenerList.remove(CalendarListener.class, l);
	}
	
    protected void fireCalendatrEvent(CalendarEvent cEvent) {
        // Guaranteed to return a non-null array
        CalendarListener[] listeners = getListeners(CalendarListener.class);
        
        // Process the listeners
        for (int i = 0; i < listeners.length; i++) {
        	listeners[i].dateChanged(cEvent);
        }
	}
    
    protected void dateChanged(CalendarEvent cEvent) {
        /*
         * Changes coming from the month chooser neither set the date nor
         * close the popup
         */
        if (!cEvent.isFromMonthChooser()) {
            currentDate = cEvent.getDate();
            updateTextField();
            hidePopupWindow();
        }
    }

    @Override
    public void setPreferredSize(Dimension preferredSize) {
        super.setPreferredSize(preferredSize);
        textField.setPreferredSize(new Dimension(preferredSize.width - preferredSize.height,
                preferredSize.height));
        button.setPreferredSize(new Dimension(preferredSize.height, preferredSize.height));
    }

    @Override
    public void updateUI() {
        super.updateUI();
        if (popup != null) {
            popup = null;
        }
    }

    @Override
    public void setSize(int w, int h) {
        super.setSize(w, h);
        button.setSize(h, h);
        textField.setSize(w - h, h);
    }

    @Override
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        textField.setBounds(0, 0, width - height, height);
        button.setBounds(width - height, 0, height, height);
    }

    @Override
    public Dimension getPreferredSize() {
        Dimension tfDim = textField.getPreferredSize();
        Dimension bDim = button.getPreferredSize();

        int height = Math.max(tfDim.height, bDim.height);
        int width = tfDim.width + bDim.width + 10;

        Dimension result = new Dimension(width, height);
        return result;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        button.setEnabled(enabled);
        textField.setEnabled(enabled);
    }

    @Override
    public void requestFocus() {
        super.requestFocus();
        textField.requestFocus();
    }
    
    /**
     * 
     * @return format wyświetlanej daty
     */
    public DateFormat getDateFormat() {
		return dateFormat;
	}

    /**
     * Ustawia nowy format dla wyświetlanej w komponencie daty
     * @param dateFormat
     */
	public void setDateFormat(DateFormat dateFormat) {
		this.dateFormat = dateFormat;
		updateTextField();
	}

	/**
	 * @return current date of this picker
	 */
	public Date getDate() {
		return currentDate;
	}
	
	public void setDate(Date d) {
		currentDate = d;
		if(popup != null) {
			popup.setDate(d);
		}
		updateTextField();
	}
	
	public void setDate(long time) {
		if(time >= 0) {
			setDate(new java.util.Date(time));
		} else {
			setDate((Date)null);
		}
	}

	/**
	 * Ustawia możliwość modyfikowania zawartości pola
	 * @param editable
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
		this.button.setEnabled(this.editable);
	}

	/**
	 * 
	 * @return <b>true</b> - jeżeli wartość może być zmodyfikowana za pomocą tego komponentu, <b>false</b> w przeciwnym razie
	 */
	public boolean isEditable() {
		return editable;
	}

	public void selectAll() {
		textField.selectAll();
	}
	
	public void openCalendar() {
		showPopupWindow();
	}
    
    /**
     * Shows the popup window
     */
    protected void showPopupWindow() {
    	if(isEditable()) {
			JDTPPopup targetPopup = getDTPPopup();
	
	        // Sets the popup's location
	        java.awt.Point pos = this.getLocationOnScreen();
	        pos.y += button.getSize().height;
	        int w = textField.getSize().width + button.getSize().width;
	        pos.x += w - targetPopup.getSize().width;
	        targetPopup.setLocation(pos);
	        targetPopup.setVisible(true);
	        targetPopup.requestFocus();
    	}
    }

    /**
     * Hides the popup window
     */
    private void hidePopupWindow() {
        if (popup != null) {
            popup.setVisible(false);
        }
        this.requestFocus();
    }

    /**
     * Updates the textfield to the defined format
     */
    private void updateTextField() {
        String strDate = null;
        
        if(this.currentDate == null) {
        	strDate = "";
        }
        
        else if (this.dateFormat == null) {
            strDate = this.currentDate.toString();
        } else {
            strDate = this.dateFormat.format(this.currentDate);
        }

        this.textField.setText(strDate);
        this.textField.invalidate();
        this.textField.repaint();
    }

    /**
     * Looks for a parent window
     * 
     * @param c the component to start the search hierarchy
     * @return Window
     */
    private Window lookForWindow(java.awt.Component c) {
        Window w = null;
        java.awt.Component parent = c;
        while (parent != null) {
            if (parent instanceof Window) {
                w = (Window) parent;
                break;
            } else
                parent = parent.getParent();
        }
        return w;
    }
    
    /**
     * Listener for actionEvents
     */
    private class JDTPActionListener implements ActionListener {

        public void actionPerformed(ActionEvent e) {
            showPopupWindow();
        }

    }

    // inner class defining the popup used by the picker
    private static class JDTPPopup extends JDialog {
        private static final long serialVersionUID = -6559084106390408588L;

        // The specific calendar used in the dialog
        private Calendar calendar = null;

        // Listener collection
        protected EventListenerList listenerList = new EventListenerList();

        // Default date to show
        private Date date;

        /**
         * Constructs an initialized instance of JDTPPopup
         * 
         * @param owner
         *            owner of this dialog
         * @param date
         *            default date to show
         */
        public JDTPPopup(Window owner, Date date) {
            super(owner);
            this.date = date;

            // Sets the characteristics of the Popup
            this.setUndecorated(true);

            // Creates the Popup panel
            JPanel panel = new JPanel();
            panel.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            panel.add(getCalendar());

            this.add(panel);

            initializeEvents();
        }

        /**
         * Retrieves the calendar used in the Popup
         * 
         * @return Calendar
         */
        private Calendar getCalendar() {
            if (calendar == null) {
                calendar = new Calendar(date);
                calendar.addCalendarListener(new CalendarListener() {									
					@Override
					public void dateChanged(CalendarEvent e) {
						fireCalendatrEvent(e);
					}
				});
            }
            return calendar;
        }
    	
 	    public void addCalendarListener(CalendarListener l) {
 	    	listenerList.add(CalendarListener.class, l);
 		}
 	    public void removeCalendarListener(CalendarListener l) {
 	    	listenerList.remove(CalendarListener.class, l);
 		}
 		
 	    protected void fireCalendatrEvent(CalendarEvent cEvent) {
 	        // Guaranteed to return a non-null array
 	        CalendarListener[] listeners = listenerList.getListeners(CalendarListener.class);
 	        
 	        // Process the listeners
 	        for (int i = 0; i < listeners.length; i++) {
 	        	listeners[i].dateChanged(cEvent);
 	        }
 		}

        /**
         * Initializes the listeners for this dialog
         */
        private void initializeEvents() {
            this.addMouseListener(new java.awt.event.MouseAdapter() {
                // MouseListener implementation

                public void mouseClicked(java.awt.event.MouseEvent e) {
                    dispose();
                }
            });

            this.addFocusListener(new java.awt.event.FocusListener() {
                // FocusListener implementation

                public void focusGained(FocusEvent arg0) {
                }

                public void focusLost(FocusEvent arg0) {
                    dispose();
                }
            });
        }
        
        public void setDate(Date date) {
			this.date = date;
			if(this.calendar != null) {
				this.calendar.setDate(date);
			}
		}
    }
}
