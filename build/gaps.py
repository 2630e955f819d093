#!/usr/bin/env python3
"""The gaps report: compiles the whole tree, left-out files included, without stopping at
errors, and prints every error grouped by part with a count per part.

  python3 build/gaps.py              the report (errors of all files)
  python3 build/gaps.py PART...      only these parts' errors, in full
  python3 build/gaps.py --left-out   writes into pom.xml the left-out list: the first commit's
                                     files that do not compile, with every file that needs one
"""
import collections, os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(ROOT)
T = 'target'
SRC = 'src/main/java'


def part(c):
    cf = 'com.callelia.fitness.'; b = cf + 'business.'; q = cf + 'qingplus.'
    def starts(*xs): return any(c == x or c.startswith(x + '.') for x in xs)
    if starts('com.alveren', 'com.util', cf + 'injection', cf + 'api', cf + 'main', cf + 'base', cf + 'push', q + 'base', q + 'main',
              'com.alibaba.android.arouter', 'com.drarebex.corelib', 'org.lasque.tusdk.core.seles'): return 'core-app'
    if starts(cf + 'util.tusdk', cf + 'util.bluetooth', cf + 'util.qqhealth', cf + 'util.pay'): return 'devices'
    if starts(cf + 'view', cf + 'webview', q + 'widget'): return 'core-views'
    if starts(cf + 'util', cf + 'db', cf + 'dao', cf + 'service', q + 'utils', q + 'common'): return 'core-util'
    if starts(*[b + x for x in 'auth splash setting secretary search property personal messagecenter download topic recommend'.split()]): return 'account'
    if starts(b + 'community', b + 'feed', b + 'focus', q + 'community'): return 'community'
    if starts(b + 'plan', b + 'coursemarket'): return 'plan'
    if starts(b + 'qmall', q + 'mall', q + 'home'): return 'mall'
    if starts(q + 'mine', b + 'partner'): return 'mine'
    if starts(q + 'vipserve', q + 'thin', b + 'thin'): return 'vipserve'
    if starts(*[b + x for x in 'dietmanage sportmanage weightmanage training m7exercise'.split()]): return 'sport'
    if starts(*[b + x for x in 'outdoor mydevice challenge cshcenter datacenter'.split()]): return 'devices'
    if starts('com.drarebex.senssuncloud.ui', 'com.drarebex.senssuncloudv2.ui', 'com.drarebex.senssuncloudv3.activity',
              'com.drarebex.senssuncloudv3.customview', 'com.drarebex.senssuncloud.SplashActivity', 'com.drarebex.senssuncloud.wxapi'): return 'scale-ui'
    if starts('drarebex', 'com.solmeza', 'com.drarebex.senssuncloud.service', 'com.drarebex.senssuncloudv2.service'): return 'ble'
    if starts('com.drarebex'): return 'scale-data'
    if c.startswith(cf): return 'core-util'
    return 'stubs'


def java_files(d):
    out = []
    for dirpath, _, names in os.walk(d):
        out += [os.path.join(dirpath, n) for n in names if n.endswith('.java')]
    return sorted(out)


def prepare():
    """Runs the build up to the resource step: class path, AAR classes and R.java."""
    subprocess.run(['mvn', '-q', '-B', 'generate-sources'], check=True)
    return open(os.path.join(T, 'classpath.txt')).read().strip() + os.pathsep + os.path.join(T, 'classes')


def compile_errors(files, classpath):
    """Compiles the files in one javac run past its errors; returns {file: [error text]}."""
    out = os.path.join(T, 'gaps-classes')
    os.makedirs(out, exist_ok=True)
    args = os.path.join(T, 'gaps-args.txt')
    with open(args, 'w') as f:
        f.write('\n'.join('"%s"' % x for x in files))
    cmd = ['javac', '-J-Xmx3g', '-nowarn', '-encoding', 'UTF-8', '-source', '8', '-target', '8', '-Xlint:none',
           '-XDshould-stop.ifError=FLOW', '-Xmaxerrs', '1000000', '-d', out, '-cp', classpath,
           '-sourcepath', os.path.join(T, 'no-sourcepath'), '@' + args]
    res = subprocess.run(cmd, capture_output=True, text=True)
    errors = collections.defaultdict(list)
    current = None
    for line in res.stderr.splitlines():
        m = re.match(r'^(\S+\.java):(\d+): error: (.*)$', line)
        if m:
            current = os.path.relpath(m.group(1)); errors[current].append(line)
        elif current and (line.startswith(' ') or line.startswith('\t')):
            errors[current][-1] += '\n' + line
        elif line.strip() and not re.match(r'^\d+ errors?$', line) and not line.startswith('Note:') and not line.startswith('warning:'):
            current = None
    return errors


def class_of(path):
    for root in (SRC + '/', 'stubs/src/main/java/'):
        if path.startswith(root):
            return path[len(root):-5].replace('/', '.')
    return path


def sources():
    return java_files(SRC) + java_files('stubs/src/main/java') + java_files(os.path.join(T, 'generated-sources', 'r'))


def report(parts):
    classpath = prepare()
    errors = compile_errors(sources(), classpath)
    by_part = collections.defaultdict(list)
    for path, errs in errors.items():
        by_part[part(class_of(path))].append((path, errs))
    total = sum(len(e) for e in errors.values())
    for p in sorted(by_part):
        if parts and p not in parts:
            continue
        items = sorted(by_part[p])
        print('=' * 20, p, ':', sum(len(e) for _, e in items), 'errors in', len(items), 'files', '=' * 20)
        for path, errs in items:
            for e in errs:
                print(e)
    print()
    for p in sorted(by_part):
        print('%-12s %6d errors in %4d files' % (p, sum(len(e) for _, e in by_part[p]), len(by_part[p])))
    print('%-12s %6d errors in %4d files' % ('all', total, len(errors)))


def left_out():
    classpath = prepare()
    generated = java_files(os.path.join(T, 'generated-sources', 'r'))
    first = set(subprocess.run(['git', 'ls-tree', '-r', '--name-only', subprocess.run(
        ['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1], SRC],
        capture_output=True, text=True).stdout.split())
    keep = java_files(SRC) + java_files('stubs/src/main/java')
    out = set()
    while True:
        errors = compile_errors(keep + generated, classpath)
        bad = set(errors) - set(generated)
        if not bad:
            break
        out |= bad
        keep = [f for f in keep if f not in bad]
        print('left out so far:', len(out), file=sys.stderr)
    def block(files):
        return ''.join('            <exclude>%s</exclude>\n' % re.sub(r'^(src/main/java|stubs/src/main/java)/', '', f).replace('$', '?')
                       for f in sorted(files))
    pending = out - first
    lines = block(out & first)
    if pending:
        lines += '            <!-- new files waiting on the gaps of other parts (see README) -->\n' + block(pending)
    pom = open('pom.xml').read()
    pom = re.sub(r'(<excludes>\n)(.*?)(\s*</excludes>)', lambda m: m.group(1) + '<!--LEFT-OUT-->\n' + lines.rstrip('\n') + m.group(3),
                 pom, flags=re.S)
    open('pom.xml', 'w').write(pom)
    print('left out: %d of %d files of the first commit; %d new files pending' % (len(out & first), len(first), len(pending)))
    for f in sorted(pending):
        print('  pending:', f)


if __name__ == '__main__':
    if sys.argv[1:] == ['--left-out']:
        left_out()
    else:
        report(set(sys.argv[1:]))
