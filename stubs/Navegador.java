/*
 * Sustituto del navegador con el plug-in de Java, que no se puede tener: hace su parte y nada más.
 * Pone un AppletImp en una ventana, lo inicia y llama a imprimir como lo haría el JavaScript
 * de la página. La ventana sigue abierta hasta que se cierra.
 * Uso: Navegador puerto datos
 */
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class Navegador {

	public static void main(String[] args){
		Frame ventana = new Frame("ImpresionTPV");
		AppletImp applet = new AppletImp();
		ventana.add(applet);
		ventana.setSize(300, 150);
		ventana.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent e){
				System.exit(0);
			}
		});
		applet.init();
		applet.start();
		ventana.setVisible(true);
		System.out.println("imprimir: "+applet.imprimir(args[1], args[0], "finImpresion"));
	}
}
