package inet.common.impexp.giv;

/**Информация по линиям, заливкам, символам.
 */
public interface ViewDefinitions {
/**
 * определения штриховки площадных объектов для вьювера
 * @return hatchId номер штриховки
 */	
	public int getHatchIdByName(String name);

/**
 * определения линий для вьювера
 * @return lineId номер линии
 */		
	public int getLineIdByName(String name);

/**
 * определения символов для вьювера
 * @return pointId номер символа
 */		
	public int getSymbolIdByName(String name);
}
