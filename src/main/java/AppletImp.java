import java.applet.Applet;
import java.awt.Graphics;

import netscape.javascript.JSObject;

public class AppletImp extends Applet {

	private static final long serialVersionUID = 1L;
	boolean b = false;
	boolean bPuerto=false; //True si se ha abierto el puerto para imprimir.
	boolean bBarras = false; //Código de barras.
	boolean bError = false;
	
	/**
	 * Se muestra cuando se carga el applet.
	 */
	@Override
	public void init() {
		System.out.println("Init.");
	}
	
	/**
	 * Usada por aplicaciones externas para envviar datos a imprimir desde JavaScrip.
	 * @param datos Datos a imprimir.
	 * @param p Puerto al que enviar los datos.
	 * @param callback Recibe el callback de JavaScript para informar que ha acabado de imprimir leido desde el parametro callback de la llamada al applet.
	 * @return "true" si el puerto está libre y se envían los datos, false si no.
	 */
	public boolean imprimir(String datos, String p, String callback){
		AbrirPuerto pAbierto = new AbrirPuerto(p);
		
		if(pAbierto.libre()){
			bPuerto=true;
		} else {
			return false;
		}

		Imprimir i = new Imprimir(this, datos, p, callback);
		i.start();
		return true;
	}
	
	
	public void callback(Imprimir i, String p, String callback){
		i.cerrarPuerto();
		
		JSObject win = JSObject.getWindow(this);
        // Esta línea declara el array de resultados a pasar al callback
        Object[] resultados = {i.imprimido(), i.errorCBarras(), i.error() };
        // esta línea hace la llamada al callback desde el navegador 
        win.call(callback, resultados);	
	}
	
  /**
   * Sobrecarga la función paint de awt.Applet para mostrar el nombre del applet.
   * @param g Objeto Graphics necesario.
   */
  @Override
  public void paint(Graphics g) {
	  System.out.println("paint.");
	  g.drawString("ImpresionTPV.",25,25);
  }

}//AppletImp
