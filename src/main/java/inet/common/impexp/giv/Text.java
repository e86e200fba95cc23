package inet.common.impexp.giv;

import gim.graph.PointExt2D;
import gim.stream.BaseInputStream;
import gim.stream.BaseOutputStream;
import gim.stream.DataStreamable;
import gim.stream.PackedInputStream;
import gim.stream.PackedOutputStream;
import gim.stream.UnpackedInputStream;
import gim.stream.UnpackedOutputStream;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Класс текста карты.
 */
public abstract class Text implements DataStreamable, Serializable {
	
	//*****************************************************************************
	//* поля класса
	//*****************************************************************************

	/**составной номер уровня сложности и сервера, на котором будет отображено данный тип текста*/
	public String config;
	
	/**цвет текста*/
	public int color;
	
	/**номер иерархии уровней, на которых будет токазываться данный текст*/
	public int hierarchy;
	
	/**название текста*/
	public String name;
	
	/**строка текста*/
	public String text;	
	
	/**выравнивание текста*/
	public int alignment;
	
	/**высота текста*/
	public double height;
  

	//*****************************************************************************
	//* константы класса
	//*****************************************************************************

	/**типы текстовых объектов карты*/
	public class TextType {
		public static final byte UNDEFINED = 0;
		public static final byte LINEAR = 1;
		public static final byte LINEAR_REFERENCED = 2;
		public static final byte LINEAR_PADDED = 3;
		public static final byte LINEAR_REFERENCED_PADDED = 4;
		public static final byte CURVED = 5;
		public static final byte CURVED_REFERENCED = 6;
		public static final byte CURVED_PADDED = 7;
		public static final byte CURVED_REFERENCED_PADDED = 8;
	}


	//*****************************************************************************
	//* константы класса
	//*****************************************************************************				

	private static final long serialVersionUID = -8699341470713535594L;


	//*****************************************************************************
	//* конструкторы класса
	//*****************************************************************************					

	private Text() {}


	/**создание объекта текста для отображения на карте
	 * @param config составной номер уровня сложности и сервера, на котором будет отображено данный тип текста
	 * @param color цвет текста
	 * @param hierarchy номер иерархии уровней, на которых будет токазываться данный текст
	 * @param name название текста
	 * @param text строка текста
	 * @param alignment выравнивание текста
	 * @param height высота текста
	 */
	public Text(String config, int color, int hierarchy, String name, String text, int alignment, double height) {
		this.config = config;
		this.color = color;
		this.hierarchy = hierarchy;
		this.name = name;
		this.text = text;
		this.alignment = alignment;
		this.height = height;		
	}

	
	//*****************************************************************************
	//* методы класса
	//*****************************************************************************		

	/**возвращает описание объекта*/
	public String toString() {
		return "config="+config+" color="+color+" hierarchy="+hierarchy+" name="+name+" text="+text+"\n"+
				"alignment="+alignment+" height="+height;
	}


	/**сохранение данных объекта в поток*/
	public void writeData(BaseOutputStream gos) {
		try {			
			gos.writeInt(color);
			gos.writeInt(hierarchy);
			gos.writeUTF(text);
			gos.writeInt(alignment);
			gos.writeDouble(height);				
		} catch (IOException ioe) {
			System.out.println(ioe);
		}
	}


	/**восстановление данных объекта из потока*/
	public void readData(BaseInputStream gis) {
		try {
			color = gis.readInt();
			hierarchy = gis.readInt();
			text = gis.readUTF();
			alignment = gis.readInt();
			height = gis.readDouble();
		} catch (IOException ioe) {
			System.out.println(ioe);
		}
	}	


	//*****************************************************************************
	//* внутренний класс нумерованного текстового объекта карты
	//*****************************************************************************
	
	public static class Linear extends Text implements DataStreamable, Serializable {
		
		//*****************************************************************************
		//* поля класса
		//*****************************************************************************

		/**координата левой точки начала текста (X)*/
		public double x;

		/**координата левой точки начала текста (Y)*/
		public double y;

		/**угол наклона текста*/
		public double angle;

                
		//*****************************************************************************
		//* константы класса
		//*****************************************************************************				

		private static final long serialVersionUID = 5195776866996394864L;


		//*****************************************************************************
		//* конструкторы класса
		//*****************************************************************************			

		public Linear() {
			super();
		}
		
		
		/**создание объекта текста для отображения на карте
		 * @param config составной номер уровня сложности и сервера, на котором будет отображено данный тип текста
		 * @param color цвет текста
		 * @param hierarchy номер иерархии уровней, на которых будет токазываться данный текст
		 * @param name название текста
		 * @param text строка текста
		 * @param alignment выравнивание текста
		 * @param height высота текста
		 * @param x координата левой точки начала текста (X)
		 * @param y координата левой точки начала текста (Y)
		 * @param angle угол наклона текста
		 */
		public Linear(String config, int color, int hierarchy, String name, String text, int alignment, double height, double x, double y, double angle) {
			super(config, color, hierarchy, name, text, alignment, height);
			this.x = x;
			this.y = y;
			this.angle = angle;
		}

		
		//*****************************************************************************
		//* методы класса
		//*****************************************************************************					

		/**возвращает описание объекта*/
		public String toString() {
			return super.toString()+" x="+x+" y="+y+" angle="+angle+"\n";
		}


		/**сохранение данных объекта в поток*/
		public void writeData(BaseOutputStream gos) {
			super.writeData(gos);
			try {
				gos.writeDouble(x);
				gos.writeDouble(y);
				gos.writeDouble(angle);
			} catch (IOException ioe) {
				System.out.println(ioe);
			}
		}


		/**восстановление данных объекта из потока*/
		public void readData(BaseInputStream gis) {
			super.readData(gis);
			try {
				x = gis.readDouble();
				y = gis.readDouble();
				angle = gis.readDouble();
			} catch (IOException ioe) {
				System.out.println(ioe);
			}
		}  


		//*****************************************************************************
		//* внутренний класс нумерованного текстового объекта карты с привязкой
		//*****************************************************************************

		public static class Referenced extends Linear implements DataStreamable, Serializable {

			//*****************************************************************************
			//* поля класса
			//*****************************************************************************

			/**координата опорной точки (X)*/
			public double rx;

			/**координата опорной точки (Y)*/
			public double ry;


			//*****************************************************************************
			//* константы класса
			//*****************************************************************************								

			private static final long serialVersionUID = 4561042168419470666L;


			//*****************************************************************************
			//* конструкторы класса
			//*****************************************************************************
		
			public Referenced() {}


			/**создание объекта текста для отображения на карте
			 * @param config составной номер уровня сложности и сервера, на котором будет отображено данный тип текста
			 * @param color цвет текста
			 * @param hierarchy номер иерархии уровней, на которых будет токазываться данный текст
			 * @param name название текста
			 * @param text строка текста
			 * @param alignment выравнивание текста
			 * @param height высота текста
			 * @param x координата левой точки начала текста (X)
			 * @param y координата левой точки начала текста (Y)
			 * @param angle угол наклона текста
			 * @param rx координата опорной точки (X)
			 * @param ry координата опорной точки (Y)
			 */
			public Referenced(String config, int color, int hierarchy, String name, String text, int alignment, double height, double x, double y, double angle, double rx, double ry) {
				super(config, color, hierarchy, name, text, alignment, height, x, y, angle);
				this.rx = rx;
				this.ry = ry;
			}


			//*****************************************************************************
			//* методы класса
			//*****************************************************************************

			/**возвращает описание объекта*/
			public String toString() {
				return super.toString()+"lx="+rx+" ly="+ry;
			}
		

			/**сохранение данных объекта в поток*/
			public void writeData(BaseOutputStream gos) {
				super.writeData(gos);
				try {
					gos.writeDouble(rx);
					gos.writeDouble(ry);
				} catch (IOException ioe) {
					System.out.println(ioe);
				}
			}

			
			/**восстановление данных объекта из потока*/
			public void readData(BaseInputStream gis) {
				super.readData(gis);
				try {
					rx = gis.readDouble();
					ry = gis.readDouble();
				} catch (IOException ioe) {
					System.out.println(ioe);
				}
			}  


			//*****************************************************************************
			//* внутренний класс нумерованного текстового объекта карты с привязкой и указанием иерархии граней
			//*****************************************************************************

			public static class Padded extends Linear.Referenced implements DataStreamable, Serializable {

				//*****************************************************************************
				//* поля класса
				//*****************************************************************************

				/**номер уровня иерархии граней*/
				int padHierarchy;


				//*****************************************************************************
				//* константы класса
				//*****************************************************************************								

				private static final long serialVersionUID = 3475521453280833986L;


				//*****************************************************************************
				//* конструкторы класса
				//*****************************************************************************				

				public Padded() {}


				/**создание объекта текста для отображения на карте
				 * @param config составной номер уровня сложности и сервера, на котором будет отображено данный тип текста
				 * @param color цвет текста
				 * @param hierarchy номер иерархии уровней, на которых будет токазываться данный текст
				 * @param name название текста
				 * @param text строка текста
				 * @param alignment выравнивание текста
				 * @param height высота текста
				 * @param x координата левой точки начала текста (X)
				 * @param y координата левой точки начала текста (Y)
				 * @param angle угол наклона текста
				 * @param rx координата опорной точки (X)
				 * @param ry координата опорной точки (Y)
				 * @param padHierarchy номер уровня иерархии граней
				 */
				public Padded(String config, int color, int hierarchy, String name, String text, int alignment, double height, double x, double y, double angle, double rx, double ry, int padHierarchy) {
					super(config, color, hierarchy, name, text, alignment, height, x, y, angle, rx, ry);
					this.padHierarchy = padHierarchy;

				}


				//*****************************************************************************
				//* методы класса
				//*****************************************************************************							

				/**возвращает описание объекта*/
				public String toString() {
					return super.toString()+" faceHierarchy="+padHierarchy;
				}


				/**сохранение данных объекта в поток*/
				public void writeData(BaseOutputStream gos) {
					super.writeData(gos);
					try {
						gos.writeInt(padHierarchy);
					} catch (IOException ioe) {
						System.out.println(ioe);
					}
				}

				
				/**восстановление данных объекта из потока*/
				public void readData(BaseInputStream gis) {
					super.readData(gis);
					try {
						padHierarchy = gis.readInt();
					} catch (IOException ioe) {
						System.out.println(ioe);
					}
				}  


			} //class Referenced.Padded


		} //class Referenced


		//*****************************************************************************
		//* внутренний класс нумерованного текстового объекта карты с указанием иерархии граней
		//*****************************************************************************

		public static class Padded extends Linear implements DataStreamable, Serializable {

			//*****************************************************************************
			//* поля класса
			//*****************************************************************************

			/**номер уровня иерархии граней*/
			public int padHierarchy;


			//*****************************************************************************
			//* константы класса
			//*****************************************************************************

			private static final long serialVersionUID = 3074183101679162844L;		


			//*****************************************************************************
			//* конструкторы класса
			//*****************************************************************************

			public Padded() {}


			/**создание объекта текста для отображения на карте
			 * @param config составной номер уровня сложности и сервера, на котором будет отображено данный тип текста
			 * @param color цвет текста
			 * @param hierarchy номер иерархии уровней, на которых будет токазываться данный текст
			 * @param name название текста
			 * @param text строка текста
			 * @param alignment выравнивание текста
			 * @param height высота текста
			 * @param x координата левой точки начала текста (X)
			 * @param y координата левой точки начала текста (Y)
			 * @param angle угол наклона текста
			 * @param padHierarchy номер уровня иерархии граней
			 */
			public Padded(String config, int color, int hierarchy, String name, String text, int alignment, double height, double x, double y, double angle, int padHierarchy) {
				super(config, color, hierarchy, name, text, alignment, height, x, y, angle);
				this.padHierarchy = padHierarchy;

			}


			//*****************************************************************************
			//* методы класса
			//*****************************************************************************						

			/**возвращает описание объекта*/
			public String toString() {
				return super.toString()+" faceHierarchy="+padHierarchy;
			}


			/**сохранение данных объекта в поток*/
			public void writeData(BaseOutputStream gos) {
				super.writeData(gos);
				try {
					gos.writeInt(padHierarchy);
				} catch (IOException ioe) {
					System.out.println(ioe);
				}
			}

			
			/**восстановление данных объекта из потока*/
			public void readData(BaseInputStream gis) {
				super.readData(gis);
				try {
					padHierarchy = gis.readInt();
				} catch (IOException ioe) {
					System.out.println(ioe);
				}
			}  


		} //class Padded


	} //class Linear


	//*****************************************************************************
	//* внутренний класс криволинейного текстового объекта карты
	//*****************************************************************************

	public static class Curved extends Text implements DataStreamable, Serializable {

		//*****************************************************************************
		//* поля класса
		//*****************************************************************************

		/**массив узлов дуги*/
		public PointExt2D[] verts;


		//*****************************************************************************
		//* константы класса
		//*****************************************************************************

		private static final long serialVersionUID = 5801805125066849996L;	


		//*****************************************************************************
		//* конструкторы класса
		//*****************************************************************************

		public Curved() {
			super();
		}


		/**создание объекта текста для отображения на карте
		 * @param config составной номер уровня сложности и сервера, на котором будет отображено данный тип текста
		 * @param color цвет текста
		 * @param hierarchy номер иерархии уровней, на которых будет токазываться данный текст
		 * @param name название текста
		 * @param text строка текста
		 * @param alignment выравнивание текста
		 * @param height высота текста
		 * @param verts массив узлов дуги
		 */
		public Curved(String config, int color, int hierarchy, String name, String text, int alignment, double height, PointExt2D[] verts) {
			super(config, color, hierarchy, name, text, alignment, height);
			this.verts = verts;
		}


		//*****************************************************************************
		//* методы класса
		//*****************************************************************************									

		/**возвращает описание объекта*/
		public String toString() {
			return super.toString()+" verts num="+(verts != null ? verts.length : 0);
		}


		/**сохранение данных объекта в поток*/
		public void writeData(BaseOutputStream gos) {
			super.writeData(gos);
			try {
				if (verts != null && verts.length > 0) {
					double firstX = verts[0].x;
					double firstY = verts[0].y;
					gos.writeInt(verts.length);				
					gos.writeDouble(firstX);
					gos.writeDouble(firstY);
					gos.writeByte(verts[0].s);
					for (int idxVerts=1; idxVerts<verts.length; idxVerts++) {
						gos.writeFloat((float)(verts[idxVerts].x - firstX));
						gos.writeFloat((float)(verts[idxVerts].y - firstY));
						gos.writeByte(verts[idxVerts].s);
					}
				} else
					gos.writeInt(0);
			} catch (IOException ioe) {
				System.out.println(ioe);
			}
		}


		/**восстановление данных объекта из потока*/
		public void readData(BaseInputStream gis) {
			super.readData(gis);
			try {
				int length = gis.readInt();
				if (length > 0) {
					List<PointExt2D> vertList = new ArrayList<PointExt2D>();
					double firstX = gis.readDouble();
					double firstY = gis.readDouble();
					byte state = gis.readByte();
					vertList.add(new PointExt2D(firstX, firstY, state));
					for (int idxVerts=1; idxVerts<length; idxVerts++)
						vertList.add(new PointExt2D(firstX + gis.readFloat(), firstY+gis.readFloat(), gis.readByte()));
					verts = vertList.toArray(new PointExt2D[vertList.size()]);
				} else
					verts = null;
			} catch (IOException ioe) {
				System.out.println(ioe);
			}
		}  


		//*****************************************************************************
		//* внутренний класс изогнутого текстового объекта карты с привязкой
		//*****************************************************************************

		public static class Referenced extends Curved implements DataStreamable, Serializable {

			//*****************************************************************************
			//* поля класса
			//*****************************************************************************

			/**координата опорной точки (X)*/
			public double rx;

			/**координата опорной точки (Y)*/
			public double ry;


			//*****************************************************************************
			//* константы класса
			//*****************************************************************************		

			private static final long serialVersionUID = -6995788134498801885L;


			//*****************************************************************************
			//* конструкторы класса
			//*****************************************************************************	

			public Referenced() {}


			/**создание объекта текста для отображения на карте
			 * @param config составной номер уровня сложности и сервера, на котором будет отображено данный тип текста
			 * @param color цвет текста
			 * @param hierarchy номер иерархии уровней, на которых будет токазываться данный текст
			 * @param name название текста
			 * @param text строка текста
			 * @param alignment выравнивание текста
			 * @param height высота текста
			 * @param verts массив узлов дуги
			 * @param rx координата опорной точки (X)
			 * @param ry координата опорной точки (Y)
			 */
			public Referenced(String config, int color, int hierarchy, String name, String text, int alignment, double height, PointExt2D[] verts, double rx, double ry) {
				super(config, color, hierarchy, name, text, alignment, height, verts);
				this.rx = rx;
				this.ry = ry;
			}


			//*****************************************************************************
			//* методы класса
			//*****************************************************************************	

			/**возвращает описание объекта*/
			public String toString() {
				return super.toString()+"lx="+rx+" ly="+ry;
			}


			/**сохранение данных объекта в поток*/
			public void writeData(BaseOutputStream gos) {
				super.writeData(gos);
				try {
					gos.writeDouble(rx);
					gos.writeDouble(ry);
				} catch (IOException ioe) {
					System.out.println(ioe);
				}
			}

			
			/**восстановление данных объекта из потока*/
			public void readData(BaseInputStream gis) {
				super.readData(gis);
				try {
					rx = gis.readDouble();
					ry = gis.readDouble();
				} catch (IOException ioe) {
					System.out.println(ioe);
				}
			}  


			//*****************************************************************************
			//* внутренний класс изогнутого нумерованного текстового объекта карты с
			//* с привязкой и указанием иерархии граней
			//*****************************************************************************

			public static class Padded extends Curved.Referenced implements DataStreamable, Serializable {

				//*****************************************************************************
				//* поля класса
				//*****************************************************************************

				/**номер уровня иерархии граней*/
				public int padHierarchy;


				//*****************************************************************************
				//* константы класса
				//*****************************************************************************			

				private static final long serialVersionUID = 2796964854501076842L;


				//*****************************************************************************
				//* конструкторы класса
				//*****************************************************************************			

				public Padded() {}


				/**создание объекта текста для отображения на карте
				 * @param config составной номер уровня сложности и сервера, на котором будет отображено данный тип текста
				 * @param color цвет текста
				 * @param hierarchy номер иерархии уровней, на которых будет токазываться данный текст
				 * @param name название текста
				 * @param text строка текста
				 * @param alignment выравнивание текста
				 * @param height высота текста
				 * @param verts массив узлов дуги
				 * @param rx координата опорной точки (X)
				 * @param ry координата опорной точки (Y)
				 * @param padHierarchy номер уровня иерархии граней
				 */
				public Padded(String config, int color, int hierarchy, String name, String text, int alignment, double height, PointExt2D[] verts, double rx, double ry, int padHierarchy) {
					super(config, color, hierarchy, name, text, alignment, height, verts, rx, ry);
					this.padHierarchy = padHierarchy;

				}


				//*****************************************************************************
				//* методы класса
				//*****************************************************************************					

				/**возвращает описание объекта*/
				public String toString() {
					return super.toString()+" faceHierarchy="+padHierarchy;
				}


				/**сохранение данных объекта в поток*/
				public void writeData(BaseOutputStream gos) {
					super.writeData(gos);
					try {
						gos.writeInt(padHierarchy);
					} catch (IOException ioe) {
						System.out.println(ioe);
					}
				}

				
				/**восстановление данных объекта из потока*/
				public void readData(BaseInputStream gis) {
					super.readData(gis);
					try {
						padHierarchy = gis.readInt();
					} catch (IOException ioe) {
						System.out.println(ioe);
					}
				}  


			} //class Referenced.Padded
		
		} //class Referenced

		
		//*****************************************************************************
		//* внутренний класс изогнутого текстового объекта карты
		//* с указанием иерархии граней
		//*****************************************************************************

		public static class Padded extends Curved  implements DataStreamable, Serializable {

			//*****************************************************************************
			//* поля класса
			//*****************************************************************************

			/**номер уровня иерархии граней*/
			public int padHierarchy;


			//*****************************************************************************
			//* константы класса
			//*****************************************************************************		

			private static final long serialVersionUID = -624466834376288247L;		


			//*****************************************************************************
			//* конструкторы класса
			//*****************************************************************************

			public Padded() {}

			
			/**создание объекта текста для отображения на карте
			 * @param config составной номер уровня сложности и сервера, на котором будет отображено данный тип текста
			 * @param color цвет текста
			 * @param hierarchy номер иерархии уровней, на которых будет токазываться данный текст
			 * @param name название текста
			 * @param text строка текста
			 * @param alignment выравнивание текста
			 * @param height высота текста
			 * @param verts массив узлов дуги
			 * @param padHierarchy номер уровня иерархии граней
			 */
			public Padded(String config, int color, int hierarchy, String name, String text, int alignment, double height, PointExt2D[]verts, int padHierarchy) {
				super(config, color, hierarchy, name, text, alignment, height, verts);
				this.padHierarchy = padHierarchy;

			}


			//*****************************************************************************
			//* методы класса
			//*****************************************************************************				

			/**возвращает описание объекта*/
			public String toString() {
				return super.toString()+" faceHierarchy="+padHierarchy;
			}


			/**сохранение данных объекта в поток*/
			public void writeData(BaseOutputStream gos) {
				super.writeData(gos);
				try {
					gos.writeInt(padHierarchy);
				} catch (IOException ioe) {
					System.out.println(ioe);
				}
			}

			
			/**восстановление данных объекта из потока*/
			public void readData(BaseInputStream gis) {
				super.readData(gis);
				try {
					padHierarchy = gis.readInt();
				} catch (IOException ioe) {
					System.out.println(ioe);
				}
			}  


		} //class Padded

	} //class Curved


	//*****************************************************************************
	//* методы класса
	//*****************************************************************************		

	/**создание объекта потока вывода данных из массива текста
	 * @param texts массив текстовых объектов
	 */
	public static BaseOutputStream createStream(Text[] texts, boolean isPacked) {
		BaseOutputStream gos = null;
		if (texts != null && texts.length > 0) {
			if (isPacked)
				gos = new PackedOutputStream();
			else
				gos = new UnpackedOutputStream();
			try {
				gos.writeInt(texts.length);
				byte textType;
				for (int idxText=0; idxText<texts.length; idxText++) {
					Text text = texts[idxText];
					if (text instanceof Linear) {
						if (text instanceof Text.Linear.Referenced.Padded)
							textType = Text.TextType.LINEAR_REFERENCED_PADDED;
						else if (text instanceof Text.Linear.Referenced)
							textType = Text.TextType.LINEAR_REFERENCED;
						else if (text instanceof Text.Linear.Padded)
							textType = Text.TextType.LINEAR_PADDED;
						else
							textType = Text.TextType.LINEAR;
					} else if (text instanceof Curved) {
						if (text instanceof Text.Curved.Referenced.Padded)
							textType = Text.TextType.CURVED_REFERENCED_PADDED;
						else if (text instanceof Text.Curved.Referenced)
							textType = Text.TextType.CURVED_REFERENCED;
						else if (text instanceof Text.Curved.Padded)
							textType = Text.TextType.CURVED_PADDED;
						else
							textType = Text.TextType.CURVED;
					} else
						textType = Text.TextType.UNDEFINED;
					gos.writeByte(textType);
					text.writeData(gos);
				}
				gos.close();
				
			} catch (IOException ioe) {
				System.out.println(ioe);
			}
		}
		return gos;
	}


	/**создание массива текстовых объектов из массива байтов
	 * @param inBytes массив байт
	 */
	public static Text[] createArray(byte[] inBytes, boolean isPacked) {
		Text[] texts = null;
		if (inBytes != null) {
			BaseInputStream gis = null;
			if (isPacked)
				gis = new PackedInputStream(inBytes);
			else
				gis = new UnpackedInputStream(inBytes);
			List<Text> textList = null;
			try {
				Text text = null;
				int numTexts = gis.readInt();
				if (numTexts < 0)
					throw new IOException("Invalid number of texts: " + numTexts);
				textList = new ArrayList<Text>();
				for (int idxText=0; idxText<numTexts; idxText++) {
					switch (gis.readByte()) {
						case TextType.LINEAR:
							text = new Linear();
							break;
						case TextType.LINEAR_REFERENCED:
							text = new Linear.Referenced();
							break;
						case TextType.LINEAR_PADDED:
							text = new Linear.Padded();
							break;
						case TextType.LINEAR_REFERENCED_PADDED:
							text = new Linear.Referenced.Padded();
							break;
						case TextType.CURVED:
							text = new Curved();
							break;
						case TextType.CURVED_REFERENCED:
							text = new Curved.Referenced();
							break;
						case TextType.CURVED_PADDED:
							text = new Curved.Padded();
							break;
						case TextType.CURVED_REFERENCED_PADDED:
							text = new Curved.Referenced.Padded();
							break;
					}
					text.readData(gis);						
					textList.add(text);
				}
				gis.close();
			} catch (IOException ioe) {
				System.out.println(ioe);
			}
			if (textList != null)
				texts = textList.toArray(new Text[textList.size()]);
		}
		return texts;
	}


} //класс Text
