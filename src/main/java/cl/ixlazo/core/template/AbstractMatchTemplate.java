package cl.ixlazo.core.template;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pairs each current with the change that has the same key, then handles unmatched currents and
 * unmatched changes. Example: begin 1, change keys a,b,c and current keys b,d give doMatch(b,2),
 * doCurrent(d), doChange(a,1), doChange(c,3).
 */
public abstract class AbstractMatchTemplate<T,U> {
    private List<T> currents;
    private List<U> changes;
    int begin = 0;
    public AbstractMatchTemplate(Collection<T> currents, Collection<U> changes){
        // Copies are taken so later edits to the given collections do not alter the match.
        this.currents=new ArrayList<T>(currents);
        this.changes=new ArrayList<U>(changes);
    }
    public AbstractMatchTemplate(int begin, Collection<T> currents, Collection<U> changes){
        this.begin=begin;
        this.currents=new ArrayList<T>(currents);
        this.changes=new ArrayList<U>(changes);
    }
    public void match(){
        Map<Object,U> changeMap=new HashMap<Object,U>();
        Map<Object,T> currentMap=new HashMap<Object,T>();
        Map<Object,Integer> orderMap=new HashMap<Object,Integer>();
        int order=begin;
        for(U change:changes){
            Object key=changeKey(change);
            changeMap.put(key, change);
            // If two changes share a key, only the last one and its position are kept.
            orderMap.put(key, order++);
        }
        for(T current:currents){
            Object key=currentKey(current);
            currentMap.put(key, current);
            U change=changeMap.get(key);
            if(change!=null){
                order=orderMap.get(key);
                doMatch(current, change, order);
            }else{
                doCurrent(current);
            }
        }
        // Reset is needed because the match loop overwrote order.
        order=begin;
        for(U change:changes){
            if(!currentMap.containsKey(changeKey(change))){
                doChange(change, order);
            }
            // Every change is counted, matched or not, so order is begin plus the change's index.
            order++;
        }
    }
    /**
     * Obtiene el valor de la llave para el objeto T
     * @param t
     * @return
     */
    protected abstract Object currentKey(T t);
    /**
     * Obtiene el valor de la llave para el objeto U
     * @param u
     * @return
     */
    protected abstract Object changeKey(U u);
    /**
     * Procedimiento para los objetos T sin correspondencia con los U
     * @param current
     */
    protected abstract void doCurrent(T current);
    /**
     * Procedimiento para los objetos U que corresponden con un objeto T
     * @param t
     * @param u
     * @param order
     */
    protected abstract void doMatch(T t, U u, int order);
    /**
     * Procedimiento para los objetos U que no corresponden con algún objeto T
     * @param change
     * @param order
     */
    protected abstract void doChange(U change, int order);
}
