package inet.common.ctrls;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.AttributedString;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Jest to zwykła kontrolka obsługująca kalendarz, 
 * gdzie pozwala zamaistować daty.
 */
public class Calendar extends JComponent {

	private static final long serialVersionUID = 24448251577540544L;
	
	//stałe w rodzaju, ukazywany zakres dni, miesięcy itp. jednostek
	/** Stała oznacza, tryb pokazywania dni */
	private static final int SHOW_MODE_NORMAL = 0;
	/** Stała oznacza, tryb pokazywania dni */
	private static final int SHOW_MODE_DAYS = 0;
	/** Stała oznacza, tryb pokazywania miesięcy */
	private static final int SHOW_MODE_MONTHS = 0x0001;
	/** Stała oznacza, tryb pokazywania lat  */
	private static final int SHOW_MODE_YEARS = 0x0002;
	/** Stała oznacza, tryb pokazywania dziesiątek lat (wiek) */
	private static final int SHOW_MODE_DECADE = 0x0003;
	
	/** Bieżąca data zaznaczona w kalendarzu */
	private Date date;
	
	//rozmiary ustawiane jawnie lub wyliczane na podstawie czcionki
	/** Ilość pixeli wymagana do ustawienia wszystkiego */
	private Dimension preferredSize;
	/** Przechowuje danych o jednostkowym rozmiarze "komórki" dnia itp. jednostki, by ułatwić popraw rozłożenie */
	private Dimension baseUnit;
	/** Przechowuje informacje o alokacji/rozłożeniu "komórek" dni itp. */
	private CalendarDaysLayout calendarDaysLayout;
	/** Przechowuje dane o dniach w klendarzu */
	private CalendarDaysInfo calendarDaysInfo;
	
	/** Aktualnie używany tryb kalendarza */
	private int showMode;
	
	//kolory
	/** Kolor tekstu */
	private Color textColor;
	/** Kolor tekstu nie należących do miesiąca */
	private Color nonMonthTextColor;
	/** Kolor wypełnienia komórek wybranego dnia */
	private Color selectedFieldColor;
	/** Kolor liter i cyfr wybranego dnia */
	private Color selectedTextColor;
	/** Kolor po najechanie myszą na którąś komórkę dnia */
	private Color trackFieldColor; 
	/** Kolor ramki aktualnego dnia */
	private Color nowDayFrameColor;
	/** Obsługa zmiany ustawień UI */
	private PropertyChangeListener uiListener;
	
	
	/**
	 * Konstrukto domyślny, ustawia bieżącą datę.
	 * 
	 * @see #Calendar(Date)
	 */
	public Calendar() {
		this( GregorianCalendar.getInstance().getTime() );
	}
	
	/**
	 * Konstruktor, ustawia datę
	 * @param date - data
	 * @see #Calendar()
	 */
	public Calendar(Date date) {
		this.date = date;
		this.preferredSize = null;
		this.baseUnit = null;
		this.calendarDaysLayout = null;
		this.calendarDaysInfo = null;
		this.showMode = SHOW_MODE_NORMAL;
		//
		setupListeners();
		setupColors();
	}
	

	/**
	 * Dodaje obsługę zmiany daty na kalendarzu.
	 * @param listener - instancja implementacji
	 */
	public void addCalendarListener(CalendarListener listener) {
		listenerList.add(CalendarListener.class, listener);
	}
	
	/**
	 * Usuwa obsługę zmiany daty na kalendarzu.
	 * @param listener - instancja implementacji
	 */
	public void removeCalendarListener(CalendarListener listener) {
		listenerList.remove(CalendarListener.class, listener);
	}
	
	/**
	 * Stwierdza, ze data uległa zmianie
	 * @param evt - szczegóły zmiany
	 */
	protected void fireCalendatrEvent(CalendarEvent evt) {
		// getListeners returns a fresh array, so listeners added or removed during dispatch do not
		// affect this loop.
		CalendarListener[] listeners = getListeners(CalendarListener.class);
		for(int i = 0; i < listeners.length; i++) {
			listeners[i].dateChanged(evt);
		}
	}
	
	/**
	 * Ustawia obsługę zdarzeń
	 * @see #setupColors()
	 */
	private void setupListeners() {
		//kliki myszy
		addMouseListener( new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				Calendar calendar = (Calendar)e.getSource();
				CalendarDaysLayout cdl = calendar.getCalendarDaysLayout();
				Point point = new Point();
				// The spinner cells are checked before the table. The three regions do not
				// overlap, so at most one branch runs per click.
				if( cdl.getMonthSpinnerLeftRect().contains( e.getPoint() ) ) {
					// klik w lewową strzałkę poprzedniego miesiaca
					calendar.setPreviousMonth();
					// Spinner clicks pass true, day clicks pass false.
					fireCalendatrEvent( new CalendarEvent(this, calendar.getDate(), true) );
				} else if( cdl.getMonthSpinnerRightRect().contains( e.getPoint() ) ) {
					//klik w prawą strzałkę następnego miesiaca
					calendar.setNextMonth();
					fireCalendatrEvent( new CalendarEvent(this, calendar.getDate(), true) );
				} else if( cdl.inTableArea( e.getPoint(), point ) ) {
					//klik w jakiś dzień
					Date selectedDate = calendarDaysInfo.getDateAt(point.y, point.x);
					calendar.setDate( selectedDate );
					fireCalendatrEvent( new CalendarEvent(this, selectedDate, false) );
				}
				e.consume();
			}
		});
		
		//po najechaniu myszą
		addMouseMotionListener( new MouseMotionAdapter() {
			public void mouseMoved(MouseEvent e) {
				// Repaint on every move so the hover fill follows getMousePosition in
				// drawDaysContents.
				invalidate();
				repaint();
			}
		});
		
		//zmiana ustawień UI
		uiListener = new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				setupColors();
			}
		};
	}
	
	public void addNotify() {
		super.addNotify();
		// Registered only while the component is in a hierarchy, so UIManager holds no reference
		// to it afterwards. Colours are reloaded here in case the look and feel changed while it
		// was detached.
		UIManager.addPropertyChangeListener(uiListener);
		setupColors();
	}
	
	public void removeNotify() {
		UIManager.removePropertyChangeListener(uiListener);
		super.removeNotify();
	}
	
	/**
	 * Ustawia kolory w zależności od aktualnego motywu. Jeżeli któryś kolor nie
	 * jest zdefiniowany w aktualnym motywie, zostanie ustawiony domyślny kolor.
	 * @see #notNull(Color, Color)
	 */
	private void setupColors() {
		this.textColor = notNull(UIManager.getColor("ComboBox.foreground" ), Color.BLACK );
		this.nonMonthTextColor = notNull(UIManager.getColor("ComboBox.disabledForeground" ), Color.DARK_GRAY );
		this.selectedFieldColor = notNull(UIManager.getColor("ComboBox.selectionBackground" ), Color.BLUE );
		this.selectedTextColor = notNull(UIManager.getColor("ComboBox.selectionForeground" ), Color.WHITE );
		this.trackFieldColor = notNull(UIManager.getColor("ComboBox.buttonShadow" ), Color.BLUE );
		// The frame around today uses the same key as the selected fill, so today's frame matches
		// the selection colour.
		this.nowDayFrameColor = notNull(UIManager.getColor("ComboBox.selectionBackground" ), Color.BLUE );
	}
	
	/**
	 * Porównuje kolor z podanym wzorcem i jeżeli different jest null, to zwraca deflt
	 * w przeciwnym wypadku zwraca different.
	 * @param different - kolor wzorcowy
	 * @param deflt - kolor domyślny
	 * @return jeżeli different jest null, zwraca deflt, w przeciwnym wypadku zwraca different 
	 */
	private Color notNull(Color different, Color deflt) {
		Color result = deflt;
		if( different != null ) {
			result = different;
		}
		return result;
	}
	
	/**
	 * Pobiera granice i położenia poszczególnych "komórek" kalendarza.
	 * @return granica i położenie "komórek" kalendarza
	 * @see CalendarDaysLayout
	 */
	private CalendarDaysLayout getCalendarDaysLayout() {
		if( calendarDaysLayout == null ) { 
			calendarDaysLayout = new CalendarDaysLayout( calculateBaseUnit() );
		}
		return calendarDaysLayout;
	}
	
	/**
	 * Pobiera informacje o dniach, miesiącach itp. ustawianych w kalendarzu.
	 * @return informacji o dniach
	 * @see CalendarDaysInfo
	 * @see #getCalendarDaysInfo(Date)
	 */
	private CalendarDaysInfo getCalendarDaysInfo() {
		return getCalendarDaysInfo(null);
	}
	
	/**
	 * Pobiera informacje o dniach, miesiącach itp. ustawianych w kalendarzu.
	 * @param date - data a jeśli podana to zostaną zmienione dane, bo zmienia się data.
	 * @return informacji o dniach
	 * @see CalendarDaysInfo
	 * @see #getCalendarDaysInfo()
	 */
	private CalendarDaysInfo getCalendarDaysInfo(Date date) {
		if( date != null ) {
			// A non-null date throws away the cached grid and rebuilds it for that date. Null
			// reuses the cache, or builds one from the current date if none exists.
			calendarDaysInfo = null;
		} else {
			date = this.date;
		}
		if( calendarDaysInfo == null ) { 
			calendarDaysInfo = new CalendarDaysInfo(date);
		}
		return calendarDaysInfo;
	}
	
	
	/**
	 * Data ustawiona w bieżącym modelu kalendarza.
	 * @return bieżąca data
	 */
	public Date getDate() {
		return date;
	}
	
	/**
	 * Ustawia bieżącą date, która będzie uznana w modelu kalendarza.
	 * @param date data
	 * @throws NullPointerException gdy date jest null
	 */
	public void setDate(Date date) {
		if( date != null ) {
			this.date = date;
			// The grid is rebuilt before revalidate and repaint, so the next paint already shows
			// the new month.
			getCalendarDaysInfo(this.date);
			revalidate();
			repaint();
		} else {
			// Null is rejected, so date is never null after a call to this method.
			throw new NullPointerException( "Data w kalendarzu nie może być nieustawiona" );
		}
	}
	
	/**
	 * Wylicza lub pobiera przechowywany rozmiar a podstawie czcionki
	 * @return Dimension z rozmiarem podstawowej jednostki
	 */
	private Dimension calculateBaseUnit() {
        // getGraphics returns null until the component is displayable, so the layout can only be
        // built after the component has been added to a shown hierarchy.
        Graphics2D g2d = (Graphics2D)getGraphics();
        FontRenderContext frc = g2d.getFontRenderContext();
		return calculateBaseUnit(frc);
	}
	
	/**
	 * Wylicza lub pobiera przechowywany rozmiar a podstawie czcionki
	 * @param frc FontRenderContext potrzebne do wyliczenia rozmiaru czcionki
	 * @return Dimension z rozmiarem podstawowej jednostki
	 */
	private Dimension calculateBaseUnit(FontRenderContext frc) {
		if( baseUnit == null ) {
			Font font = this.getFont();
	    	//ustalamy szerokość jednego dnia
			Rectangle2D bounds = font.getStringBounds("MW" , frc);
			// Two wide glyphs set the width of one cell, so two-digit day numbers and short
			// weekday names fit. The bounds are truncated to whole pixels.
			baseUnit = new Dimension( (int)bounds.getWidth(), (int)bounds.getHeight() );
		}
		return baseUnit;
	}
	
	/**
	 * Wykonuje rysowanie komponentu.
	 * @see #drawContents(Graphics2D)
	 */
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2d = (Graphics2D) g;
		
		Insets insets = getBorderInsets();
		g2d.translate(insets.left, insets.top);
		
		if( isOpaque() ) {
			Color bg = getBackground();
			g2d.setBackground(bg);
			g2d.clearRect(0, 0, getSize().width, getSize().height);
		}
		g2d.setFont(getFont());
		
		// Drawing uses coordinates measured from inside the border. The translation is undone
		// afterwards because the same Graphics goes on to paint the border and the children.
		drawContents(g2d);
		
		//cofamy przesunięcie od wnętrza obramowania
		g2d.translate(-insets.left, -insets.top);
	}
	
	/**
	 * Rzeczywista metoda ustawiająca zawartość kalendarza
	 * @param g2d
	 * @see #drawDaysContents(Graphics2D)
	 * @see #drawMonthsContents(Graphics2D)
	 * @see #drawYearsContents(Graphics2D)
	 * @see #drawDecadeContents(Graphics2D)
	 */
	private void drawContents(Graphics2D g2d) {
		switch(showMode) {
		case SHOW_MODE_DAYS: drawDaysContents(g2d); break;
		case SHOW_MODE_MONTHS: drawMonthsContents(g2d); break;
		case SHOW_MODE_YEARS: drawYearsContents(g2d); break;
		case SHOW_MODE_DECADE: drawDecadeContents(g2d); break;
		}
	}
	
	/**
	 * Rysuje dni miesiąca
	 * @param g2d
	 */
	private void drawDaysContents(Graphics2D g2d) {
		Point mousePoint = getMousePosition();
		CalendarDaysLayout cdl = getCalendarDaysLayout();
		CalendarDaysInfo cdi = getCalendarDaysInfo();
		
		Color color = null;
		
		//nagłówek
		drawRectangleText(g2d, cdl.getMonthHeaderRect(), cdi.header);
		
		//komórki ze zmianą miesiaca
		drawRectangleText(g2d, cdl.getMonthSpinnerLeftRect(), "\u25C4");
		drawRectangleText(g2d, cdl.getMonthSpinnerRightRect(), "\u25BA");
		
		
		//komórki z dniami tygodnia
		for(int index = 0; index < 7; index++) {
			drawRectangleText(g2d, cdl.getDayOfWeekRect( index ), cdi.getNameOfWeekDay(index) );
		}
		
		//tsbela z dniami
		color = textColor;
		for(int r = 0; r < 6; r++) {
			for(int c = 0; c < 7; c++) {
				Rectangle rect = cdl.getDayRect(r, c);
				// Paint order matters. The hover fill is drawn first, the selected fill covers it,
				// and the frame for today goes on top. The text colour is chosen last.
				// isOutOfMonth is the negation of isInMonth, so one of the two colours is always
				// picked.
				if( mousePoint != null && rect.contains(mousePoint) ) {
					g2d.setColor( trackFieldColor );
					g2d.fillRect( rect.x, rect.y, rect.width, rect.height );
				}
				if( cdi.isInMonth(r, c) ) {
					color = textColor;
				} else if( cdi.isOutOfMonth(r, c) ) {
					color = nonMonthTextColor;
				} 
				if( cdi.isSelectedDay(r, c) ) {
					color = selectedTextColor;
					g2d.setColor( selectedFieldColor );
					g2d.fillRect( rect.x, rect.y, rect.width, rect.height );
				}
				if( cdi.isNow(r, c) ) {
					g2d.setColor( nowDayFrameColor );
					g2d.drawRect( rect.x, rect.y, rect.width, rect.height );
				}
				g2d.setColor( color );
				drawRectangleText(g2d, rect, String.valueOf( cdi.getDay(r, c) ));
			}				
		}
		
	}
	
	/**
	 * Rysuje w podanej granicy (rect) tekst (argument text) wyśrodkowany w poziomie,
	 * łamiąc go na szerokości granicy (jeżeli się nie mieści)
	 * @param g2d obiekt do rysowania
	 * @param rect granica rysowanego tekstu
	 * @param text rysowany tekst
	 */
 	private void drawRectangleText(Graphics2D g2d, Rectangle rect, String text) { 
   		Font font = getFont();
		AttributedString attributedString = new AttributedString( text, font.getAttributes() );
		
 		LineBreakMeasurer lbm = new LineBreakMeasurer(attributedString.getIterator(), g2d.getFontRenderContext());
 		// Only the first line that fits the cell width is drawn, and any further text is dropped.
 		// The text must not be empty, because AttributedString rejects empty text that has
 		// attributes.
 		TextLayout tl = lbm.nextLayout( rect.width );
 		// Centred horizontally, with the top of the glyphs at the top of the cell. For example, a
 		// 40 px cell and a 14 px advance give an offset of 13.
 		tl.draw(g2d, rect.x + (rect.width - tl.getAdvance())/2, rect.y + tl.getAscent() );
	}	
	

	
	/**
	 * Rysuje miesiące
	 * @param g2d
	 */
	private void drawMonthsContents(Graphics2D g2d) {
		
	}
	
	/**
	 * Rysuje lata
	 * @param g2d
	 */
	private void drawYearsContents(Graphics2D g2d) {
		
	}
	
	/**
	 * rysuhe wieki
	 * @param g2d
	 */
	private void drawDecadeContents(Graphics2D g2d) {
		
	}

	/**
	 * Pobiera szerokość obramowania
	 * @return Insets z szerokością obramowania
	 * @see {@link Container#getInsets()}
	 */
	private Insets getBorderInsets() {
		Insets result = null;
		if( getBorder() != null ) {
			result = getBorder().getBorderInsets(this);
		} else {
			result = new Insets(0,0,0,0);
		}
		return result;
	}
	
	/**
	 * Ustawia czcionkę i kasuje zapamiętany rozmiar podstawowej jednostki,
	 * by został wyliczony ponownie dla nowej czcionki
	 * @param font 
	 */
	public void setFont(Font font) {
		super.setFont(font);
		// Only the cached unit is cleared. It is measured again the next time calculateBaseUnit
		// runs.
		baseUnit = null;
	}
	
	/**
	 * Pobiera rozmiar ustawiony lub wyliczony tzn. rozmiar potrzebny
	 * by wszystko się powiesciło w oknie
	 */
	public Dimension getPreferredSize() {
		Dimension result = null;
		if( preferredSize != null ) {
			result = preferredSize;
		} else {
			Insets insets = getBorderInsets();
			// Creates the cached layout on first call, so it needs the graphics context described
			// above. An explicit preferred size skips this.
			Dimension calendarSize = getCalendarDaysLayout().getSize();
			int width = insets.left + calendarSize.width + insets.right; 
			int height = insets.top + calendarSize.height + insets.bottom; 
			result = new Dimension(width, height);
		}
		return result;
	}
	
	/**
	 * Ustawia wymagane miejsce by cały kalendarz został poprawnie narysowany
	 * 
	 * @param preferredSize wymagane miejsce by wszystko dobrze się wyświetlało
	 */
	public void setPreferredSize(Dimension preferredSize) {
		this.preferredSize = preferredSize;
	}
	
	/**
	 * Ustawa następny dzień
	 * @return następna data
	 * @see #setNewDay(int, int)
	 */
	public Date setNextDay() {
		return setNewDay(java.util.Calendar.DAY_OF_MONTH, 1);
	}
	
	/**
	 * Ustawa poprzedni dzień
	 * @return poprzednia data
	 * @see #setNewDay(int, int)
	 */
	public Date setPreviousDay() {
		return setNewDay(java.util.Calendar.DAY_OF_MONTH, -1);
	}
	
	/**
	 * Ustawa następny miesiąc
	 * @return następna data
	 * @see #setNewDay(int, int)
	 */
	public Date setNextMonth() {
		return setNewDay(java.util.Calendar.MONTH, 1);
	}
	
	/**
	 * Ustawa poprzedni miesiąc
	 * @return poprzednia data
	 * @see #setNewDay(int, int)
	 */
	public Date setPreviousMonth() {
		return setNewDay(java.util.Calendar.MONTH, -1);
	}
	
	/**
	 * Ustawia nową datę zmieniającą (dodając lub odejmując) odpowiednie pole
	 * @param field - pole kalendarza np. MONTH, DAY_OF_MONTH i inne
	 * @param amount - o ile pole ma być zmienione
	 * @return aktualizowana data
	 * @see java.util.Calendar#add(int, int)
	 * @see {@link java.util.Calendar#DAY_OF_MONTH}, {@link java.util.Calendar#MONTH}
	 */
	private Date setNewDay(int field, int amount) {
		Date date = getDate();
		java.util.Calendar c = GregorianCalendar.getInstance();
		c.setTime( date );
		c.add( field, amount );
		if( field == java.util.Calendar.MONTH ) {
			// Month steps always land on the 1st. Adding a month to January 31 clamps to the end
			// of February, and the day is then set to 1. Day steps keep the time of day.
			c.set( java.util.Calendar.DAY_OF_MONTH, 1 );
		}
		date = c.getTime();
		setDate(date);
		return date;
	}
	
	
	
	/**
	 * Pomaga w narysowaniu odpowiednich jednostek (kolums, itp.) przechowując im położenie itp.
	 * @see Rectangle
	 */
	protected static class CalendarDaysLayout {
		/** Stała określa, że tamyle jednostek w jednej kolumnie tabeli */
		private static final int UNIT_WIDTH_DAYS = 7;
		
		/** Zawiera umieszczenie nagłówka */
		private Rectangle monthHeader;
		/** Zawiera umieszczenie lewej ustawienia lewej strzałki */
		private Rectangle monthSpinnerLeft;
		/** Zawiera umieszczenie lewej ustawienia prawej strzałki */
		private Rectangle monthSpinnerRight;
		/** Zawiera prostokąty z nazwami dni tygodnia */
		private Rectangle[] daysOfWeekHeaders;
		/** Zawiera umieszczenie odpowiednich dni miesiaca */
		private Rectangle[][] days;
		
		/** Położenie całej tabeli */
		private Point location = new Point(0, 0);
		
		/** Przechowywana jednostka podstawowa */
		private Dimension baseUnit;
		
		/**
		 * Konstruktor ustawiający layout na 0,0
		 * @see #CalendarDaysLayout(Point, Dimension)
		 */
		public CalendarDaysLayout(Dimension baseUnit) {
			this( new Point(0,0), baseUnit );
		}
		
		/**
		 * Konstruktor ustawiający layout na podane współrzędne (max)
		 * @see #CalendarDaysLayout(Dimension)
		 */
		public CalendarDaysLayout(Point location, Dimension baseUnit) {
			this.baseUnit = baseUnit;
			prepareLayout( location );
		}
		
		/**
		 * Przygotowuje rozłożenie.
		 * @param location lewy górny róg w jakim ma być zaczęte
		 */
		private void prepareLayout(Point location) {
			//nagłówek -5/7
			monthHeader = new Rectangle(baseUnit.width, 0, 5*baseUnit.width, baseUnit.height); 
			//strzałka lewa -1/7
			monthSpinnerLeft = new Rectangle(0, 0, baseUnit.width, baseUnit.height);
			//strzałka prawa -1/7
			monthSpinnerRight = new Rectangle((UNIT_WIDTH_DAYS-1) * baseUnit.width, 0, baseUnit.width, baseUnit.height);
			//nagłówek dni zygodnia
			daysOfWeekHeaders = new Rectangle[7];
			for(int i = 0; i < daysOfWeekHeaders.length; i++) {
				daysOfWeekHeaders[i] = new Rectangle(i*baseUnit.width, (int)(1.5*baseUnit.height) , baseUnit.width, baseUnit.height);
			}
			//tabela dni
			days = new Rectangle[6][7];
			for(int  r = 0; r < days.length; r++) {
				for(int c=0; c < days[r].length; c++) {
					days[r][c] = new Rectangle(c * baseUnit.width, 3*baseUnit.height + r * baseUnit.height, baseUnit.width, baseUnit.height);
				}
			}
			//przesuwanie całego kalendarza do rogu
			setLocation(location);
		}
		
		/**
		 * Ramka zajmująca miesiąc, rok 
		 * @return ramka nagłówka
		 */
		public Rectangle getMonthHeaderRect() {
			return monthHeader;
		}
		
		/**
		 * Rampka z lewą strzałką do zmniejszania wartości nagłówku 
		 * @return ramka z strzałką
		 */
		public Rectangle getMonthSpinnerLeftRect() {
			return monthSpinnerLeft; 
		}
		
		/**
		 * Rampka z prawą strzałką do zwiększania wartości nagłówku 
		 * @return ramka z strzałką
		 */
		public Rectangle getMonthSpinnerRightRect() {
			return monthSpinnerRight; 
		}
		
		
		/**
		 * Pobiera ramkę nagłówka z podaną nazwą dnia tygodnia
		 * @param day numer dnia tygodnia zaczynający się od 0 jako pierwszy dzień tygodnia
		 * @return ramka z tekstem do wyświetlenia
		 */
		public Rectangle getDayOfWeekRect(int day) {
			return daysOfWeekHeaders[day];
		}
		
		/**
		 * Pobiera ramkę z odpowiednim dniem (cyfra 0 .. 31/30)
		 * @param row wiersz w tabeli
		 * @param col kolumna w tabelu
		 * @return ramka dnia
		 */
		public Rectangle getDayRect(int row, int col) {
			return days[row][col];
		}
		
		/**
		 * Sprawdza, czy punkt leży w którejś komórce dnia i zapisuje jej indeksy.
		 * @param mouse sprawdzany punkt
		 * @param result indeksy znalezionej komórki (x - kolumna, y - wiersz)
		 * @return true - gdy punkt leży w tabeli dni
		 */
		public boolean inTableArea(Point mouse, Point result) {
			// On a miss, result is left unchanged. Cells do not overlap, so a later row can never
			// overwrite a hit.
			boolean found = false;
			for(int  r = 0; r < days.length; r++) {
				for(int c=0; c < days[r].length; c++) {
					if( this.getDayRect(r,c).contains(mouse) ) {
						found = true;
						result.x = c;
						result.y = r;
						break;
					}
					if( found ) {
						break;
					}
				}
			}
			return found;
		}
		
		public void pointToIndices(Point location, Point result) {
			
		}
		
		/**
		 * Ustawia położenie całej tabeli.
		 * @param location nowe położenie
		 */
		public void setLocation(Point location) {
			// Each rectangle is moved by the difference from the stored location, so repeated
			// calls do not add up. The given Point is kept itself, not a copy.
			Point delta = new Point(location.x - this.location.x, location.y - this.location.y); 
			this.location = location;
			//
			monthHeader.setLocation(monthHeader.x + delta.x, monthHeader.y + delta.y);
			monthSpinnerLeft.setLocation(monthSpinnerLeft.x + delta.x, monthSpinnerLeft.y + delta.y);
			monthSpinnerRight.setLocation(monthSpinnerRight.x + delta.x, monthSpinnerRight.y + delta.y);
			for(int i = 0; i < daysOfWeekHeaders.length; i++) {
				daysOfWeekHeaders[i].setLocation( daysOfWeekHeaders[i].x + delta.x, daysOfWeekHeaders[i].y + delta.y);
			}
			for(int  r = 0; r < days.length; r++) {
				for(int c=0; c < days[r].length; c++) {
					days[r][c].setLocation(days[r][c].x + delta.x, days[r][c].y + delta.y); 
				}
			}
		}
		
		/**
		 * Pobiera obecne położenie tabeli.
		 * @return położenie tabeli
		 */
		public Point getLocation() {
			return this.location;
		}
		
		/**
		 * Rozmiar całej tabeli.
		 * @return rozmiar
		 */
		public Dimension getSize() {
			// The bottom-right day cell is the lowest and rightmost element, so its far corner
			// bounds the whole layout.
			Rectangle lastDay = days[days.length-1][days[days.length-1].length-1];
			Dimension result = new Dimension(lastDay.x + lastDay.width - location.x, lastDay.y + lastDay.height - location.y);
			return result;
		}
		
		
	}
	
	public static class CalendarDaysInfo {
		/** Określa jaki format ma nagłówkowej datzie należy przyjąć */
		private static final String HEADER_PATTERN = "MMMM yyyy";
		/** Określa jaki format ma wyglądać nazwa dnia tygodnia */
		private static final String DAY_OF_WEEK_PATTERN = "EE";
		/** Określa ile dni w tygodniu */
		private static final int DAYS_IN_WEEK = 7; 
		
		private Date date;
		
		// MMMM yyyy (nagłówek)
		private String header;
		/** Format pn wt śr czw pt sb nd */
		private String[] weekHeader;
		private int[][] table;
		/** Przechowuje daczą dnia który aktualnie jest wybrany */
		private int[] selectedDateIndices;
		/** Przechowuje daczą pierwszego dnia w miesiącu */
		private Point startMonthIndices;
		/** Przechowuje daczą ostatniego dnia w miesiącu */
		private Point endMonthIndices;
		private Point nowDateIndices;
		
		public CalendarDaysInfo(Date date) {
			this.date = date;
			prepareDaysInfo();
		}
		
		private void prepareDaysInfo() {
			table = new int[6][DAYS_IN_WEEK];
			selectedDateIndices = new int[] {-1,-1};
			startMonthIndices = null;
			endMonthIndices = null;
			weekHeader = new String[DAYS_IN_WEEK];
			nowDateIndices = null;
			SimpleDateFormat dateFormat = null;
			java.util.Calendar calendar = GregorianCalendar.getInstance();
			Date nowDay = calendar.getTime();
			dateFormat = new SimpleDateFormat( HEADER_PATTERN );
			header = dateFormat.format(date);
			//numer i nazwa pierwszego dnia, czyli od którego zaczyna się tydzień,
			//wszystkie inne relacjonują do tego dnia
			int firstDayOfWeek = calendar.getFirstDayOfWeek();
			//pw (pon.), wt (wt.), srd (śrd.)...
			int day = firstDayOfWeek; 
			for(int i = 0; i < DAYS_IN_WEEK; i++) {
				// day runs from firstDayOfWeek to firstDayOfWeek+6, which can go past SATURDAY.
				// That relies on the lenient default calendar rolling into the next week. Only the
				// weekday name is formatted, so the week it lands in does not matter.
				calendar.set( java.util.Calendar.DAY_OF_WEEK, day );
				dateFormat = new SimpleDateFormat( DAY_OF_WEEK_PATTERN );
				weekHeader[i] = dateFormat.format( calendar.getTime() );
				day++;
			}
			
			calendar.setTime(this.date);
			//1,2,3 ..., 31
			int dayOfMonth = calendar.get(java.util.Calendar.DAY_OF_MONTH);
			//1 (niedziela) ... 7 (sobota)
			int dayOfWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK);
			//0 .. 5 (wiersz w tabeli)
			int dayOfWeekInMonth = this.getWeekNumber(date);
			//zamapowanie dni do naszych wymagań, bo tydzień nie musi zaczynać się od niedzieli
			int numberOfWeek = dayOfWeekInMonth;
			// Column relative to the first day of the week. With Monday (2) first, a Sunday (1)
			// gives -1, which becomes 6, the last column.
			int numberOfDayOfWeek = dayOfWeek - firstDayOfWeek;
			if( numberOfDayOfWeek < 0 ) {
				numberOfDayOfWeek += DAYS_IN_WEEK; 
			}
			selectedDateIndices[0] = numberOfWeek;
			selectedDateIndices[1] = numberOfDayOfWeek;
			
			if( compareDays(this.date, nowDay) == 0 ) {
				// Point(col, row), like the start and end indices.
				nowDateIndices = new Point(numberOfDayOfWeek,numberOfWeek);
			}
			
			//wypełniamy aktualnym numerem dnia miesiąca
			table[numberOfWeek][numberOfDayOfWeek] = dayOfMonth;
			
			//bo jeszcze wcześniejsze tygodnie
			int prevFromtoCol = numberOfDayOfWeek;
			int prevDay = dayOfMonth;
			int prevRow = numberOfWeek;
			int prevCol = numberOfDayOfWeek;
			// Walks backward from the selected cell: first the earlier cells of its row, then
			// whole earlier rows from right to left. Rolling DAY_OF_YEAR never changes the year,
			// so stepping back from January 1 lands on December 31 of the same year. Only the day
			// number is stored, so the grid still shows the right numbers.
			for(int r = numberOfWeek; r >= 0; r--) {
				//najpierw najnowsze dni z tego tygodnia
				for(int c = prevFromtoCol-1; c >= 0; c--) {
					calendar.roll(java.util.Calendar.DAY_OF_YEAR, false);
					table[r][c] = calendar.get(java.util.Calendar.DATE);
					
					if( compareDays(calendar.getTime(), nowDay) == 0 ) {
						nowDateIndices = new Point(c,r);
					}
					
					// Going backward, the day number only rises when the walk crosses into the
					// previous month, e.g. 1 then 30. The cell visited just before that one holds
					// the 1st.
					if( table[r][c] > prevDay ) {
						startMonthIndices = new Point(prevCol,prevRow);
					}
					prevDay = table[r][c];
					prevRow = r;
					prevCol = c;
				}
				//teraz potencjalnie wcześniejsze
				prevFromtoCol = table[r].length; //ostatnie w tabeli 								
			}
			
			// No rise means the 1st is the very first cell of the grid.
			if( startMonthIndices == null ) {
				startMonthIndices = new Point(0,0);
			}				
			
			calendar.setTime(this.date);
			prevFromtoCol = numberOfDayOfWeek;
			prevDay = dayOfMonth;
			prevRow = numberOfWeek;
			prevCol = numberOfDayOfWeek;
			// Mirror of the backward walk. A falling day number, e.g. 31 then 1, marks the cell
			// before it as the month's last day.
			for(int r = numberOfWeek; r < table.length; r++) {
				//najpierw najstarsze dni z tego tygodnia
				for(int c = prevFromtoCol+1; c < table[r].length; c++) {
					calendar.roll(java.util.Calendar.DAY_OF_YEAR, true);
					table[r][c] = calendar.get(java.util.Calendar.DATE);
					
					if( compareDays(calendar.getTime(), nowDay) == 0 ) {
						nowDateIndices = new Point(c,r);
					}					
					
					if( table[r][c] < prevDay ) {
						endMonthIndices = new Point(prevCol,prevRow);
					}
					
					prevDay = table[r][c];
					prevRow = r;
					prevCol = c;
				}
				//teraz potencjalnie późniejsze
				prevFromtoCol = -1; //pierwsze w tabeli								
			}		
			// No fall means the month ends in the last cell visited, e.g. 31 in the bottom-right
			// cell. That is the selected cell itself when it is the last in the grid.
			if( endMonthIndices == null ) {
				endMonthIndices = new Point(prevCol,prevRow);
			}
		}
		
		/**
		 * Porównuje 2 daty, ale tylko pod względem roku, miesiąca i dnia (bez godzin)
		 * @param date1 data 1
		 * @param date2 data 2
		 * @return ujemna (date1<date2), 0 (date1=date2), dodatnia (date1>date2)
		 */
		private int compareDays(Date date1, Date date2) {
			// Only the time of day is cleared, in the default time zone, so two instants on the
			// same calendar day compare as 0.
			java.util.Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(date1);
			calendar.set( java.util.Calendar.MILLISECOND, 0 );
			calendar.set( java.util.Calendar.HOUR_OF_DAY, 0 );
			calendar.set( java.util.Calendar.MINUTE, 0 );
			calendar.set( java.util.Calendar.SECOND, 0 );
			date1 = calendar.getTime();
			
			calendar.setTime(date2);
			calendar.set( java.util.Calendar.MILLISECOND, 0 );
			calendar.set( java.util.Calendar.HOUR_OF_DAY, 0 );
			calendar.set( java.util.Calendar.MINUTE, 0 );
			calendar.set( java.util.Calendar.SECOND, 0 );
			date2 = calendar.getTime();
			
			return date1.compareTo( date2 );
		}
		
		/**
		 * Stwierdza numer tygodnia (wiersz w tabeli miesiąca, liczony od 0) dla podanej daty,
		 * uwzględniając pierwszy dzień tygodnia.
		 * @param date data dla któej należy ustalić numer tygodnia, dzień miesiąca musi być ustawiony
		 * @return indeks wiersza tabeli z dniami miesiąca
		 */
		private int getWeekNumber(Date date) {
			int result = 0;
			java.util.Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(date);
			int dayOfMonth = calendar.get(java.util.Calendar.DAY_OF_MONTH);
			result = dayOfMonth;
			//zeruj do zaczątku miesiąca i ustaj numerwe dnia tygodnia
			calendar.set(java.util.Calendar.DAY_OF_MONTH, 1);
			int firstDayOffset = calendar.get(java.util.Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek();
			if( firstDayOffset < 0 ) {
				firstDayOffset += DAYS_IN_WEEK;
			}
			result += firstDayOffset;
			// Row index 0..5. With Monday first and the 1st on a Wednesday the offset is 2: day 5
			// gives ceil(7/7)-1 = 0 and day 6 gives ceil(8/7)-1 = 1. A 31-day month with offset 6
			// gives ceil(37/7)-1 = 5, the last row.
			result = (int)Math.ceil( result / (double)DAYS_IN_WEEK) - 1;
			
			return result;
		}

		public String getHeader() {
			return this.header;
		}
		
		public String[] getWeekHeader() {
			return weekHeader;
		}

		public int[][] getTable() {
			return table;
		}
		
		/**
		 * Pobiera indeks dnia zaznacznonego w tabeli meisiąca
		 * @return indeks dnia w tabeli z miesiącem (bez wliczenia wiersza z dniami tyg.)
		 */
		public Point getSelectedDay() {
			// The field stores {row, col}, but the Point returned has x = column and y = row.
			return new Point(selectedDateIndices[1], selectedDateIndices[0]);
		}

		public Point getFirstMonthDay() {
			return startMonthIndices;
		}
		
		public Point getLastMonthDay() {
			return endMonthIndices;
		}
		
		public int getDay(int row, int col) {
			return getTable()[row][col]; 
		}
		
		/**
		 * Pobiera nazwę dnia tygodnia, indeks 0 oznacza ten co własnie jest
		 * pierwszy w tygodniu
		 * @param nubmer - numer dnia tygodnia zaczynając od tego co jest zaczątkiem tygodnia
		 * @return nazwaę dnia tygodnia
		 */
		public String getNameOfWeekDay(int nubmer) {
			return getWeekHeader()[nubmer];
		}
		
		/**
		 * Stwierdza czi podany dzień należy do tego miesiąca
		 * @param row numer wiersza
		 * @param col numer kolumny
		 * @return true - gdy należy do miesiąca
		 */
		public boolean isInMonth(int row, int col) {
			// Row-major comparison: the cell must lie between the first and last month cells, both
			// inclusive.
			boolean result = (row == getFirstMonthDay().y && col >= getFirstMonthDay().x || row > getFirstMonthDay().y) && 
				 (row < getLastMonthDay().y || row == getLastMonthDay().y && col <= getLastMonthDay().x);
			return result;
		}
		
		/**
		 * Stwierdza czi podany dzień nie należy do tego miesiąca, odwrotny do {@link #isInMonth(int, int)}
		 * @param row numer wiersza
		 * @param col numer kolumny
		 * @return true - gdy nie należy do miesiąca
		 */
		public boolean isOutOfMonth(int row, int col) {
			return !isInMonth(row, col);
		}
		
		/**
		 * Stwierdza czy zostanał zaznaczony, ten "kafalek"
		 * @param row numer wiersza
		 * @param col numer kolumny
		 * @return true - gdy jest to wybrany dzień
		 */
		public boolean isSelectedDay(int row, int col) {
			return getSelectedDay().y == row && getSelectedDay().x == col;
		}
		
		public boolean isNow(int row, int col) {
			return nowDateIndices != null && nowDateIndices.x == col && nowDateIndices.y == row;
		}
		
		public Date getDateAt(int row, int col) {
			java.util.Calendar calendar = GregorianCalendar.getInstance();
			calendar.setTime(date);
			int newDay = getDay(row, col);
			//najpierw zmiana miesiąca, by dzień nie przeszedł na kolejny miesiąc
			calendar.set( java.util.Calendar.DAY_OF_MONTH, 1 );
			if( isOutOfMonth(row, col) ) {
				// An out-of-month cell above 15 can only be one of the trailing days of the
				// previous month, e.g. 30 in the top row. Small numbers belong to the next month.
				if( newDay > 15 ) {
					calendar.add(java.util.Calendar.MONTH, -1);
				} else {
					calendar.add(java.util.Calendar.MONTH, 1);
				}
			}
			calendar.set( java.util.Calendar.DAY_OF_MONTH, newDay );
			return calendar.getTime();
		}
		
		public String toString() {
			StringBuilder result = new StringBuilder();
			result.append( getHeader() + "\n" );
			//nagłówek
			for(int i = 0; i < getWeekHeader().length; i++) {
				result.append( getWeekHeader()[i] + "\t" );
			}
			result.append("\n");
			//tabela
			for(int row = 0; row < getTable().length; row++) {
				for(int col = 0; col < getTable()[row].length; col++) {
					// Bars mark the first and last cells of the month, and brackets mark the
					// selected day.
					if( row == startMonthIndices.y && col == startMonthIndices.x ) {
						result.append("|");
					}
					if( row == selectedDateIndices[0] && col == selectedDateIndices[1] ) {
						result.append("[" + getTable()[row][col] + "]"); 
					} else {
						result.append(getTable()[row][col]);
					}
					if( row == endMonthIndices.y && col == endMonthIndices.x ) {
						result.append("|");
					}
					result.append('\t');
				}
				result.append("\n");
			}
			
			return result.toString();
		}
	}

	public static void main(String[] args) {
 		java.util.Calendar c = GregorianCalendar.getInstance();
		c.set( java.util.Calendar.DAY_OF_MONTH, 1 );
		// Month 4 is May, because Calendar months count from 0.
		c.set( java.util.Calendar.MONTH, 4 );
		c.set( java.util.Calendar.YEAR, 2009 );
		CalendarDaysInfo cdi = new CalendarDaysInfo( c.getTime() );
		System.err.println( cdi.toString() ) ;
	}	
}
