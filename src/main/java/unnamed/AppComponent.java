/*
 * Builds, in one constructor, a fixed graph of javax.inject providers from an Android Context, a
 * Supplier and seventeen Optional arguments. Each argument is first wrapped by Dagger's
 * InstanceFactory so the graph hands out that exact object. Later lines compose earlier providers
 * into factories, so the fields must be assigned in dependency order. Providers wrapped by
 * DoubleCheck keep one instance for the component's life, SingleCheck ones cache a value without
 * locking, and unwrapped factories get no caching from this class. Many fields alias the one
 * shared provider in SharedHolder, one cycle is closed through a DelegateFactory, and setFactory
 * assembles the set bindings.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import javax.inject.Provider;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;
import com.google.common.base.Supplier;
import com.google.common.base.Optional;

/**
 * All state is the final provider fields below, each set exactly once in the constructor; the
 * fields are package-visible, so other classes in the package read them directly.
 */
public final class AppComponent {
  /**
   * Raw Provider type: get() returns Object, so each reader must cast the result, and a wrong
   * wiring surfaces only as a ClassCastException at that cast rather than at compile time.
   */
  final Provider provider1;

  final Provider provider2;

  final Provider provider3;

  final Provider provider4;

  final Provider provider5;

  final Provider provider6;

  final Provider provider7;

  final Provider provider8;

  final Provider provider9;

  final Provider provider10;

  final Provider provider11;

  final Provider provider12;

  final Provider provider13;

  final Provider provider14;

  final Provider provider15;

  final Provider provider16;

  final Provider provider17;

  final Provider provider18;

  final Provider provider19;

  final Provider provider20;

  final Provider provider21;

  final Provider provider22;

  final Provider provider23;

  final Provider provider24;

  final Provider provider25;

  final Provider provider26;

  final Provider provider27;

  final Provider provider28;

  final Provider provider29;

  final Provider provider30;

  final Provider provider31;

  final Provider provider32;

  final Provider provider33;

  final Provider provider34;

  final Provider provider35;

  final Provider provider36;

  final Provider provider37;

  final Provider provider38;

  final Provider provider39;

  final Provider provider40;

  final Provider provider41;

  final Provider provider42;

  final Provider provider43;

  final Provider provider44;

  final Provider provider45;

  final Provider provider46;

  final Provider provider47;

  final Provider provider48;

  final Provider provider49;

  final Provider provider50;

  final Provider provider51;

  final Provider provider52;

  final Provider provider53;

  final Provider provider54;

  final Provider provider55;

  final Provider provider56;

  final Provider provider57;

  final Provider provider58;

  final Provider provider59;

  final Provider provider60;

  final Provider provider61;

  final Provider provider62;

  final Provider provider63;

  final Provider provider64;

  final Provider provider65;

  final Provider provider66;

  final Provider provider67;

  final Provider provider68;

  final Provider provider69;

  final Provider provider70;

  final Provider provider71;

  final Provider provider72;

  final Provider provider73;

  final Provider provider74;

  final Provider provider75;

  final Provider provider76;

  final Provider provider77;

  final Provider provider78;

  final Provider provider79;

  final Provider provider80;

  final Provider provider81;

  final Provider provider82;

  final Provider provider83;

  final Provider provider84;

  final Provider provider85;

  final Provider provider86;

  final Provider provider87;

  final Provider provider88;

  final Provider provider89;

  final Provider provider90;

  final Provider provider91;

  final Provider provider92;

  final Provider provider93;

  final Provider provider94;

  final Provider provider95;

  final Provider provider96;

  final Provider provider97;

  final Provider provider98;

  final Provider provider99;

  final Provider provider100;

  final Provider provider101;

  final Provider provider102;

  final Provider provider103;

  final Provider provider104;

  final Provider provider105;

  final Provider provider106;

  final Provider provider107;

  final Provider provider108;

  final Provider provider109;

  final Provider provider110;

  final Provider provider111;

  final Provider provider112;

  final Provider provider113;

  final Provider provider114;

  final Provider provider115;

  final Provider provider116;

  final Provider provider117;

  final Provider provider118;

  final Provider provider119;

  final Provider provider120;

  final Provider provider121;

  final Provider provider122;

  final Provider provider123;

  final Provider provider124;

  final Provider provider125;

  final Provider provider126;

  final Provider provider127;

  final Provider provider128;

  final Provider provider129;

  final Provider provider130;

  final Provider provider131;

  final Provider provider132;

  final Provider provider133;

  final Provider provider134;

  final Provider provider135;

  final Provider provider136;

  final Provider provider137;

  final Provider provider138;

  final Provider provider139;

  final Provider provider140;

  final Provider provider141;

  final Provider provider142;

  final Provider provider143;

  final Provider provider144;

  final Provider provider145;

  final Provider provider146;

  final Provider provider147;

  final Provider provider148;

  final Provider provider149;

  final Provider provider150;

  final Provider provider151;

  final Provider provider152;

  final Provider provider153;

  final Provider provider154;

  final Provider provider155;

  final Provider provider156;

  final Provider provider157;

  final Provider provider158;

  final Provider provider159;

  final Provider provider160;

  final Provider provider161;

  final Provider provider162;

  final Provider provider163;

  final Provider provider164;

  final Provider provider165;

  final Provider provider166;

  final Provider provider167;

  final Provider provider168;

  final Provider provider169;

  final Provider provider170;

  final Provider provider171;

  final Provider provider172;

  final Provider provider173;

  final Provider provider174;

  final Provider provider175;

  final Provider provider176;

  final Provider provider177;

  final Provider provider178;

  final Provider provider179;

  final Provider provider180;

  final Provider provider181;

  final Provider provider182;

  final Provider provider183;

  final Provider provider184;

  final Provider provider185;

  final Provider provider186;

  final Provider provider187;

  final Provider provider188;

  final Provider provider189;

  final Provider provider190;

  final Provider provider191;

  final Provider provider192;

  final Provider provider193;

  final Provider provider194;

  final Provider provider195;

  final Provider provider196;

  final Provider provider197;

  final Provider provider198;

  final Provider provider199;

  final Provider provider200;

  final Provider provider201;

  final Provider provider202;

  final Provider provider203;

  final Provider provider204;

  final Provider provider205;

  final Provider provider206;

  final Provider provider207;

  final Provider provider208;

  /**
   * Every argument goes through InstanceFactory.create, which in Dagger rejects null, so a null
   * argument makes construction throw; an absent Optional is accepted. Java's definite-assignment
   * rules forbid reading a final field before it is set, so each line below must stay after the
   * lines that set its inputs.
   */
  public AppComponent(Context context, Supplier lazyValue, Optional taskParams,
      Optional taskParams1, Optional taskParams2, Optional taskParams3, Optional taskParams4,
      Optional taskParams5, Optional taskParams6, Optional taskParams7, Optional taskParams8,
      Optional taskParams9, Optional taskParams10, Optional taskParams11,
      Optional taskParams12, Optional taskParams13, Optional taskParams14,
      Optional taskParams15, Optional taskParams16) {
    // taskParams15 becomes provider1; wrapping provider2 in DoubleCheck means its UnaryFactory
    // result is computed once, even when several threads make the first get() call together.
    this.provider1 = InstanceFactory.create(taskParams15);
    this.provider2 = DoubleCheck.provider(new UnaryFactory(this.provider1, 7));
    // provider3 is not a new object but the static SharedHolder.value, so it is shared with every
    // other AppComponent instance.
    this.provider3 = SharedHolder.value;
    this.provider4 = new ForwardingFactory(this.provider3);
    this.provider5 = DoubleCheck.provider(new BinaryFactory(this.provider2, this.provider4, 2));
    this.provider6 = DoubleCheck.provider(DefaultFactory.INSTANCE);
    // lazyValue is bound as the Supplier object itself: get() on provider7 returns the Supplier,
    // not the value it supplies.
    this.provider7 = InstanceFactory.create(lazyValue);
    this.provider8 = DoubleCheck.provider(new UnaryFactory(this.provider7, 14));
    // The element list stays empty and provider8 is the only collection contribution, so the set
    // from provider9 holds exactly the elements of the collection provider8 yields.
    List list = OptionMapper.newList(0);
    List list1 = OptionMapper.newList(1);
    list1.add(this.provider8);
    this.provider9 = setFactory(list, list1);
    // SingleCheck caches the first result but, unlike DoubleCheck, may run its factory more than
    // once when threads race on the first get(); after that the stored value is returned.
    this.provider10 = SingleCheck.provider(new DerivedFactory(this.provider9, 12));
    // The Context becomes provider11, the input read by most factories below, so it has to be set
    // before all of them.
    this.provider11 = InstanceFactory.create(context);
    // taskParams2 feeds provider13, a scoped provider later passed to CompositeFactory,
    // RootFactory and two AggregateFactory instances.
    this.provider12 = InstanceFactory.create(taskParams2);
    this.provider13 = DoubleCheck.provider(new UnaryFactory(this.provider12, 4));
    this.provider14 = DoubleCheck.provider(new DerivedFactory(this.provider11, 14));
    this.provider15 = new ViewFactory(this.provider14);
    this.provider16 = SingleCheck.provider(new ContextFactory(this.provider11, 20));
    this.provider17 = new ContextWrapperFactory(this.provider11);
    this.provider18 = SingleCheck.provider(new UnaryFactory(this.provider11, 20));
    this.provider19 = SingleCheck.provider(new UnaryFactory(this.provider11, 19));
    // provider20 is an unwrapped combination of provider17, provider18 and provider19; only the
    // last two have their own SingleCheck caches.
    this.provider20 = new TernaryFactory(this.provider17, this.provider18, this.provider19);
    // Assigning one field to another copies the reference: provider21, provider22 and provider23
    // are the same object as provider3, the SharedHolder provider, and no new provider is made.
    this.provider21 = this.provider3;
    this.provider22 = this.provider21;
    this.provider23 = this.provider22;
    this.provider24 = SingleCheck.provider(new DerivedFactory(this.provider11, 6));
    // provider23 is passed three times, so all three of those arguments are the same SharedHolder
    // provider; the DoubleCheck wrapper makes provider25 a single instance per component.
    this.provider25 = DoubleCheck.provider(new CompositeFactory(this.provider11, this.provider13, this.provider15, this.provider16, this.provider20, this.provider23, this.provider23, this.provider23, this.provider24, 1, null));
    this.provider26 = SingleCheck.provider(new UnaryFactory(this.provider11, 10));
    // provider26, provider27 and provider28 form a chain, each built from the one before, and
    // provider29 then combines the Context with provider28.
    this.provider27 = DoubleCheck.provider(new DerivedFactory(this.provider26, 9));
    this.provider28 = DoubleCheck.provider(new DerivedFactory(this.provider27, 10));
    this.provider29 = DoubleCheck.provider(new BinaryFactory(this.provider11, this.provider28, 4, null));
    // provider30, provider32, provider34 and provider35 below are further aliases of the
    // SharedHolder provider, each set from the alias before it.
    this.provider30 = this.provider23;
    this.provider31 = DoubleCheck.provider(new MergeFactory(this.provider5, this.provider29, this.provider30, 1));
    this.provider32 = this.provider30;
    // The cast on the trailing null only decides which SwitchingFactory constructor overload Java
    // picks; the value passed is null either way. The same pattern with short[], char[] and int[]
    // recurs below.
    this.provider33 = DoubleCheck.provider(new SwitchingFactory(this.provider31, this.provider5, this.provider2, this.provider32, 1, (byte[]) null));
    this.provider34 = this.provider32;
    this.provider35 = this.provider34;
    // Traced through the aliases, provider35 is SharedHolder.value, so provider36 is a cached
    // UnaryFactory over the absent-Optional provider; provider37 is in turn built on provider36,
    // and both feed many factories further down.
    this.provider36 = SingleCheck.provider(new UnaryFactory(this.provider35, 12));
    this.provider37 = SingleCheck.provider(new UnaryFactory(this.provider36, 11));
    // provider38 is yet another alias of the SharedHolder provider; provider42, provider89,
    // provider91, provider104, provider105, provider123, provider127, provider184 and provider186
    // all end up as that same object.
    this.provider38 = this.provider35;
    this.provider39 = DoubleCheck.provider(new BinaryFactory(this.provider38, this.provider37, 16));
    this.provider40 = DoubleCheck.provider(new IndexedFactory(this.provider36, 2));
    this.provider41 = DoubleCheck.provider(new SwitchingFactory(this.provider38, this.provider37, this.provider39, this.provider40, 3, (short[]) null));
    this.provider42 = this.provider38;
    this.provider43 = new BinaryFactory(this.provider36, this.provider42, 17, null);
    // DefaultBindings.INSTANCE is cast to Provider to fit the AggregateFactory parameter; the cast
    // is checked at run time, so construction throws ClassCastException unless that instance
    // implements Provider.
    DefaultBinding defaultBinding = DefaultBindings.INSTANCE;
    this.provider44 = new AggregateFactory(this.provider11, this.provider33, this.provider41, (Provider) defaultBinding, this.provider38, this.provider43, 4, (int[]) null);
    // provider45 gets no caching from this class, yet it is an input to most of the scoped service
    // factories below, including provider85, provider100, provider107 and provider143.
    this.provider45 = new RootFactory(this.provider10, this.provider25, this.provider6, this.provider44, this.provider13);
    this.provider46 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 12));
    this.provider47 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 14));
    this.provider48 = new ContextGroupFactory(this.provider11, this.provider36, this.provider46, this.provider47);
    this.provider49 = new ViewBindingFactory(this.provider14);
    this.provider50 = DoubleCheck.provider(new DerivedFactory(this.provider11, 13));
    this.provider51 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 9));
    this.provider52 = SingleCheck.provider(new ContextFactory(this.provider11, 6));
    this.provider53 = SingleCheck.provider(new ContextFactory(this.provider11, 5));
    this.provider54 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 11));
    this.provider55 = SingleCheck.provider(new ContextFactory(this.provider11, 3));
    this.provider56 = SingleCheck.provider(new ContextFactory(this.provider11, 4));
    this.provider57 = SingleCheck.provider(new ContextFactory(this.provider11, 11));
    this.provider58 = SingleCheck.provider(new ContextFactory(this.provider11, 9));
    this.provider59 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 10));
    this.provider60 = SingleCheck.provider(new ContextFactory(this.provider11, 7));
    // ModuleFactory receives the Context and fourteen other providers, twelve of which are
    // SingleCheck providers built directly from the Context.
    this.provider61 = new ModuleFactory(this.provider11, this.provider48, this.provider15, this.provider49, this.provider50, this.provider51, this.provider52, this.provider53, this.provider54, this.provider55, this.provider56, this.provider57, this.provider58, this.provider59, this.provider60);
    this.provider62 = InstanceFactory.create(taskParams13);
    // taskParams13 is combined with the Context into provider63, which PairedFactory and
    // PolicyFactory also read later.
    this.provider63 = DoubleCheck.provider(new BinaryFactory(this.provider11, this.provider62, 1, null));
    this.provider64 = InstanceFactory.create(taskParams6);
    this.provider65 = new UnaryFactory(this.provider64, 1);
    this.provider66 = SingleCheck.provider(new DerivedFactory(this.provider11, 0));
    this.provider67 = new BinaryFactory(this.provider36, this.provider66, 3, null);
    this.provider68 = new DerivedFactory(this.provider65, 7);
    this.provider69 = new SwitchingFactory(this.provider11, this.provider15, this.provider49, this.provider50, 0);
    // Three element providers and no collection providers: the set from provider70 holds the
    // values of provider67, provider68 and provider69, so it has at most three elements.
    List list2 = OptionMapper.newList(3);
    List list3 = OptionMapper.newList(0);
    list2.add(this.provider67);
    list2.add(this.provider68);
    list2.add(this.provider69);
    this.provider70 = setFactory(list2, list3);
    this.provider71 = new ContextLinkFactory(this.provider11, this.provider36, this.provider47);
    // provider72 joins the scoped provider33, the set from provider70 and three further providers,
    // and it is then read by the ServiceFactory behind provider77.
    this.provider72 = DoubleCheck.provider(new ChainFactory(this.provider33, this.provider70, this.provider71, this.provider36, this.provider66, 1, (byte[]) null));
    this.provider73 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 18));
    this.provider74 = SingleCheck.provider(new ContextFactory(this.provider11, 10));
    this.provider75 = SingleCheck.provider(new ContextFactory(this.provider11, 8));
    this.provider76 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 0));
    this.provider77 = SingleCheck.provider(new ServiceFactory(this.provider72, this.provider38, this.provider36, this.provider73, this.provider74, this.provider75, this.provider76, 1, (byte[]) null));
    this.provider78 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 15));
    this.provider79 = SingleCheck.provider(new ContextFactory(this.provider11, 17));
    this.provider80 = SingleCheck.provider(new ContextFactory(this.provider11, 18));
    this.provider81 = SingleCheck.provider(new AggregateFactory(this.provider77, this.provider5, this.provider37, this.provider78, this.provider79, this.provider80, 1, (byte[]) null));
    this.provider82 = SingleCheck.provider(new UnaryFactory(this.provider11, 16));
    this.provider83 = SingleCheck.provider(new UnaryFactory(this.provider11, 17));
    this.provider84 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 13));
    // provider85 is the scoped service built from provider45 and ten other providers; provider86
    // wraps it and is later added to the set behind provider194 as a collection contribution.
    this.provider85 = DoubleCheck.provider(new ComponentFactory(this.provider45, this.provider11, this.provider33, this.provider61, this.provider63, this.provider65, this.provider72, this.provider81, this.provider82, this.provider83, this.provider84, 1, null));
    this.provider86 = new DerivedFactory(this.provider85, 16);
    this.provider87 = InstanceFactory.create(taskParams11);
    this.provider88 = DoubleCheck.provider(new DerivedFactory(this.provider11, 11));
    this.provider89 = this.provider38;
    this.provider90 = new ReferenceFactory(this.provider89);
    this.provider91 = this.provider89;
    this.provider92 = new DerivedFactory(this.provider91, 8);
    // provider93 is a scoped provider mixing provider29, provider88 and two providers built over
    // the SharedHolder alias; many later service factories take it as an input.
    this.provider93 = DoubleCheck.provider(new SwitchingFactory(this.provider29, this.provider88, this.provider90, this.provider92, 2, (char[]) null));
    this.provider94 = new WrappingFactory(this.provider87);
    this.provider95 = new PairedFactory(this.provider11, this.provider63);
    this.provider96 = new AdapterFactory(this.provider95);
    this.provider97 = new ContextAdapterFactory(this.provider11);
    this.provider98 = DoubleCheck.provider(new ChainFactory(this.provider15, this.provider97, this.provider36, this.provider94, this.provider11, 0));
    this.provider99 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 1));
    // provider100 is built from ten providers, among them provider45, provider93, provider5 and
    // provider33, and is created once per component.
    this.provider100 = DoubleCheck.provider(new ManagerFactory(this.provider45, this.provider11, this.provider29, this.provider93, this.provider5, this.provider94, this.provider96, this.provider98, this.provider99, this.provider33));
    // The same shape repeats for provider108, provider124, provider144, provider151, provider157,
    // provider168 and provider174: a BinaryFactory pairing an input instance provider with the
    // service built from it. These, with provider86 and provider163, are added as collection
    // contributions, so each must yield a Collection when the set is built.
    this.provider101 = new BinaryFactory(this.provider87, this.provider100, 6);
    this.provider102 = InstanceFactory.create(taskParams4);
    this.provider103 = new UnaryFactory(this.provider102, 3);
    this.provider104 = this.provider91;
    this.provider105 = this.provider104;
    this.provider106 = DoubleCheck.provider(new DerivedFactory(this.provider105, 19));
    this.provider107 = DoubleCheck.provider(new ChainFactory(this.provider45, this.provider103, this.provider105, this.provider33, this.provider29, 2, (char[]) null));
    this.provider108 = new BinaryFactory(this.provider102, this.provider107, 9);
    this.provider109 = InstanceFactory.create(taskParams9);
    this.provider110 = new UnaryFactory(this.provider109, 5);
    // provider111 starts with no target; calling get() on it before setDelegate throws
    // IllegalStateException in Dagger, so neither provider113 nor provider118, which hold it, may
    // be asked for a value until the delegate is set.
    this.provider111 = new DelegateFactory();
    this.provider112 = InstanceFactory.create(taskParams14);
    this.provider113 = DoubleCheck.provider(new MergeFactory(this.provider111, this.provider112, this.provider33, 0));
    this.provider114 = new SingleArgFactory(this.provider36);
    this.provider115 = SingleCheck.provider(new ContextFactory(this.provider11, 0));
    this.provider116 = new JoinFactory(this.provider106, this.provider5);
    this.provider117 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 2));
    this.provider118 = new DelegateBindingFactory(this.provider111, this.provider106);
    this.provider119 = SingleCheck.provider(new ContextFactory(this.provider11, 1));
    this.provider120 = SingleCheck.provider(new UnaryFactory(this.provider36, 13));
    this.provider121 = DoubleCheck.provider(new DerivedFactory(this.provider120, 15));
    this.provider122 = new BuilderFactory(this.provider11, this.provider119, this.provider121, this.provider5, this.provider110);
    this.provider123 = this.provider105;
    // delegateTarget depends on provider113 and provider118, and both of those hold provider111,
    // which forms the cycle. Dagger's setDelegate throws if a delegate is already set, so it runs
    // once per component, and the cast requires provider111 to stay a DelegateFactory.
    Provider delegateTarget = DoubleCheck.provider(new RegistryFactory(this.provider45, this.provider11, this.provider29, this.provider110, this.provider113, this.provider114, this.provider115, this.provider33, this.provider116, this.provider117, this.provider118, this.provider122, this.provider123));
    // provider111 is used above before its target exists; the cycle is closed here.
    DelegateFactory.setDelegate((DelegateFactory) this.provider111, delegateTarget);
    // provider124 takes provider111 after its delegate is set, so its get() reaches the scoped
    // RegistryFactory result.
    this.provider124 = new BinaryFactory(this.provider109, this.provider111, 10);
    this.provider125 = InstanceFactory.create(taskParams5);
    this.provider126 = new UnaryFactory(this.provider125, 2);
    this.provider127 = this.provider123;
    this.provider128 = new KeyedFactory(this.provider37);
    this.provider129 = SingleCheck.provider(new DerivedFactory(this.provider11, 1));
    this.provider130 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 6));
    this.provider131 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 5));
    this.provider132 = new HandlerFactory(this.provider11);
    this.provider133 = new ListenerFactory(this.provider11);
    // HandlerFactory and ListenerFactory results feed both CoordinatorFactory and
    // ControllerFactory, and provider131 is passed to each of them.
    this.provider134 = new CoordinatorFactory(this.provider132, this.provider133, this.provider131);
    this.provider135 = new ControllerFactory(this.provider134, this.provider132, this.provider133, this.provider33, this.provider126, this.provider45, this.provider131);
    this.provider136 = new StoreFactory(this.provider11, this.provider93, this.provider90);
    this.provider137 = SingleCheck.provider(new BinaryFactory(this.provider136, this.provider11, 5));
    // SetFactory.empty() gives a provider of an empty set, which CollectionFactory receives beside
    // provider137.
    Provider emptySet = SetFactory.empty();
    this.provider138 = new CollectionFactory(this.provider137, emptySet);
    this.provider139 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 8));
    this.provider140 = SingleCheck.provider(new ContextFactory(this.provider11, 2));
    this.provider141 = SingleCheck.provider(new UnaryFactory(this.provider11, 18));
    this.provider142 = new CacheFactory(this.provider141);
    // provider143 takes sixteen providers and is created once; besides its BinaryFactory pairing,
    // it is passed to OptionalFactory and to EntryPointFactory at the end.
    this.provider143 = DoubleCheck.provider(new ServiceGraphFactory(this.provider45, this.provider33, this.provider126, this.provider127, this.provider29, this.provider93, this.provider128, this.provider129, this.provider130, this.provider131, this.provider135, this.provider138, this.provider123, this.provider139, this.provider140, this.provider142));
    this.provider144 = new BinaryFactory(this.provider125, this.provider143, 8);
    this.provider145 = InstanceFactory.create(taskParams7);
    this.provider146 = new SourceFactory(this.provider145);
    this.provider147 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 19));
    this.provider148 = new DerivedFactory(this.provider146, 20);
    this.provider149 = SingleCheck.provider(new ContextFactory(this.provider11, 15));
    // provider150 is also read by LinkFactory for provider196, so that factory and provider151
    // share one scoped instance.
    this.provider150 = DoubleCheck.provider(new CompositeFactory(this.provider45, this.provider11, this.provider93, this.provider5, this.provider146, this.provider148, this.provider149, this.provider33, this.provider137, 0));
    this.provider151 = new BinaryFactory(this.provider145, this.provider150, 11);
    this.provider152 = InstanceFactory.create(taskParams12);
    this.provider153 = new UnaryFactory(this.provider152, 0);
    this.provider154 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 4));
    this.provider155 = new ExtensionFactory(this.provider36, this.provider153, this.provider11);
    this.provider156 = DoubleCheck.provider(new ServiceFactory(this.provider45, this.provider11, this.provider5, this.provider153, this.provider154, this.provider36, this.provider155, 0));
    this.provider157 = new BinaryFactory(this.provider152, this.provider156, 7);
    this.provider158 = InstanceFactory.create(taskParams8);
    this.provider159 = new UnaryFactory(this.provider158, 6);
    this.provider160 = new PolicyFactory(this.provider11, this.provider36, this.provider63);
    this.provider161 = SingleCheck.provider(new DerivedFactory(this.provider11, 3));
    // PolicyFactory reads provider63, so provider162 indirectly depends on taskParams13 as well as
    // taskParams8.
    this.provider162 = DoubleCheck.provider(new ServiceFactory(this.provider45, this.provider11, this.provider93, this.provider33, this.provider159, this.provider160, this.provider161, 3, (short[]) null));
    this.provider163 = new IndexedFactory(this.provider162, 0);
    this.provider164 = InstanceFactory.create(taskParams3);
    this.provider165 = new UnaryFactory(this.provider164, 8);
    this.provider166 = SingleCheck.provider(new DerivedFactory(this.provider11, 4));
    this.provider167 = DoubleCheck.provider(new AggregateFactory(this.provider45, this.provider33, this.provider165, this.provider13, this.provider166, this.provider128, 3, (short[]) null));
    this.provider168 = new BinaryFactory(this.provider164, this.provider167, 13);
    this.provider169 = InstanceFactory.create(taskParams10);
    this.provider170 = new UnaryFactory(this.provider169, 9);
    this.provider171 = SingleCheck.provider(new DerivedFactory(this.provider11, 5));
    this.provider172 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 7));
    this.provider173 = DoubleCheck.provider(new ChainFactory(this.provider45, this.provider5, this.provider170, this.provider171, this.provider172, 4, (int[]) null));
    this.provider174 = new BinaryFactory(this.provider169, this.provider173, 15);
    this.provider175 = InstanceFactory.create(taskParams);
    this.provider176 = new UnaryFactory(this.provider175, 15);
    this.provider177 = SingleCheck.provider(new ContextFactory(this.provider11, 19));
    this.provider178 = SingleCheck.provider(new ContextFactory(this.provider11, 13));
    this.provider179 = DoubleCheck.provider(new ServiceFactory(this.provider93, this.provider5, this.provider33, this.provider176, this.provider177, this.provider178, this.provider37, 2, (char[]) null));
    this.provider180 = SingleCheck.provider(new ContextFactory(this.provider11, 12));
    this.provider181 = SingleCheck.provider(new ContextFactory(this.provider11, 16));
    this.provider182 = DoubleCheck.provider(new AggregateFactory(this.provider176, this.provider11, this.provider16, this.provider180, this.provider181, this.provider137, 0));
    this.provider183 = SingleCheck.provider(new ContextFactory(this.provider11, 14));
    this.provider184 = this.provider127;
    // provider185 is added to the set behind provider194 as an element and is also passed to
    // OptionalFactory and EntryPointFactory, all sharing its one scoped instance.
    this.provider185 = DoubleCheck.provider(new ComponentFactory(this.provider45, this.provider36, this.provider11, this.provider179, this.provider5, this.provider176, this.provider182, this.provider6, this.provider183, this.provider33, this.provider184, 0));
    this.provider186 = this.provider184;
    this.provider187 = new IndexedFactory(this.provider186, 1);
    this.provider188 = SingleCheck.provider(new DerivedFactory(this.provider11, 2));
    this.provider189 = DoubleCheck.provider(new ChainFactory(this.provider45, this.provider5, this.provider33, this.provider187, this.provider188, 3, (short[]) null));
    this.provider190 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 16));
    this.provider191 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 20));
    this.provider192 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 3));
    this.provider193 = new AggregateFactory(this.provider93, this.provider189, this.provider190, this.provider191, this.provider192, this.provider13, 2, (char[]) null);
    // Two element providers and ten collection providers: the set from provider194 holds the
    // values of provider185 and provider193 plus every element of the ten collections.
    List list4 = OptionMapper.newList(2);
    List list5 = OptionMapper.newList(10);
    list5.add(this.provider86);
    list5.add(this.provider101);
    list5.add(this.provider108);
    list5.add(this.provider124);
    list5.add(this.provider144);
    list5.add(this.provider151);
    list5.add(this.provider157);
    list5.add(this.provider163);
    list5.add(this.provider168);
    list5.add(this.provider174);
    list4.add(this.provider185);
    list4.add(this.provider193);
    this.provider194 = setFactory(list4, list5);
    this.provider195 = InstanceFactory.create(taskParams1);
    this.provider196 = new LinkFactory(this.provider145, this.provider150);
    // provider197 and provider198 take the same inputs as provider174 and provider168 with
    // different trailing numbers; they are separate, unwrapped factory objects.
    this.provider197 = new BinaryFactory(this.provider169, this.provider173, 14);
    this.provider198 = new BinaryFactory(this.provider164, this.provider167, 12);
    // provider199 and provider201 both derive from provider102, the taskParams4 instance, and each
    // is created once per component.
    this.provider199 = DoubleCheck.provider(new DerivedFactory(this.provider102, 17));
    this.provider200 = new ProviderWrapper(this.provider199, 1);
    this.provider201 = DoubleCheck.provider(new DerivedFactory(this.provider102, 18));
    this.provider202 = SingleCheck.provider(new ContextBindingFactory(this.provider11, 17));
    this.provider203 = new OptionalFactory(this.provider143);
    this.provider204 = InstanceFactory.create(taskParams16);
    this.provider205 = new OptionalFactory(this.provider185);
    // SetupFactory combines the Optional-wrapped provider143 and provider185 with the taskParams16
    // instance.
    this.provider206 = new SetupFactory(this.provider203, this.provider204, this.provider205);
    // EntryPointFactory gathers the set from provider194, the two main scoped services, the
    // SharedHolder alias provider184 and the setup provider, so most of the graph is reachable
    // from it.
    this.provider207 = new EntryPointFactory(this.provider6, this.provider194, this.provider143, this.provider185, this.provider196, this.provider184, this.provider206);
    // provider208 is set last because it depends on provider207 and therefore, through
    // provider194, on nearly every provider above; DoubleCheck gives it one instance.
    this.provider208 = DoubleCheck.provider(new BinaryFactory(this.provider207, this.provider26, 0));
  }

  /** A set binding: the providers of single elements, then those of whole collections. */
  private static Provider setFactory(List individualProviders, List collectionProviders) {
    // The builder is presized from the two list sizes; the set itself is assembled on each get()
    // of the returned provider, not here.
    SetFactory.Builder builder = SetFactory.builder(individualProviders.size(), collectionProviders.size());
    for (Object provider : individualProviders) {
      // Each raw element is cast to Provider, so a list holding any other object makes this throw
      // ClassCastException during construction.
      builder.addProvider((Provider) provider);
    }
    for (Object provider : collectionProviders) {
      // Each collection provider must yield a Collection when the set is built, and all of its
      // elements join the set.
      builder.addCollectionProvider((Provider) provider);
    }
    return builder.build();
  }
}
